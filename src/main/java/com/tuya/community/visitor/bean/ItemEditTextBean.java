/*
 * A text-entry row that adds content and a hint. Every setter returns this, and setTitle is
 * overridden only to return the subtype, so calls chain, for example new
 * ItemEditTextBean().setTitle(t).setHint(h).
 */
package com.tuya.community.visitor.bean;

public class ItemEditTextBean extends ItemBean {
    private String content;
    private String hint;

    @Override
    public ItemEditTextBean setTitle(String title) {
        super.setTitle(title);
        return this;
    }

    public String getContent() {
        return content;
    }

    public ItemEditTextBean setContent(String content) {
        this.content = content;
        return this;
    }

    public String getHint() {
        return hint;
    }

    public ItemEditTextBean setHint(String hint) {
        this.hint = hint;
        return this;
    }
}
