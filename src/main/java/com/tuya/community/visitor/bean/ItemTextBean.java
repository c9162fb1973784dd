/*
 * Text item extending ItemEditTextBean with a clickable flag whose setter returns this for
 * chaining.
 */
package com.tuya.community.visitor.bean;

public class ItemTextBean extends ItemEditTextBean {
    private boolean clickable;

    public boolean isClickable() {
        return clickable;
    }

    public ItemTextBean setClickable(boolean clickable) {
        this.clickable = clickable;
        return this;
    }
}
