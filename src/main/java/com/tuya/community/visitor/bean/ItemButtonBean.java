/*
 * Button list item that adds a label and an enabled flag to ItemBean; both setters return this so
 * calls can chain.
 */
package com.tuya.community.visitor.bean;

public class ItemButtonBean extends ItemBean {
    private String content;
    private boolean enable;

    public String getContent() {
        return content;
    }

    public ItemButtonBean setContent(String content) {
        this.content = content;
        return this;
    }

    public boolean getEnable() {
        return enable;
    }

    public ItemButtonBean setEnable(boolean enable) {
        this.enable = enable;
        return this;
    }
}
