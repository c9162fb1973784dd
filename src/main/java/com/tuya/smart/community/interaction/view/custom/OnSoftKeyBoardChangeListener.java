/*
 * Notified when the soft keyboard appears on screen and when it hides again.
 */
package com.tuya.smart.community.interaction.view.custom;

public interface OnSoftKeyBoardChangeListener {

    void onKeyboardShown();

    void onKeyboardHidden();
}
