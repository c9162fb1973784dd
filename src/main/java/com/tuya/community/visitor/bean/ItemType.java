/*
 * Four list item kinds: button, text, switch and editable text.
 */
package com.tuya.community.visitor.bean;

public enum ItemType {
    BUTTON,
    TEXT,
    SWITCH,
    EDIT_TEXT,
}
