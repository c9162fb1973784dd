/*
 * A row with a switch state and a subtitle; unlike the edit row, its setters return nothing and
 * cannot be chained.
 */
package com.tuya.community.visitor.bean;

public class ItemTextSwitchBean extends ItemBean {
    private boolean workable;
    private String subTitle;

    public boolean isWorkable() {
        return workable;
    }

    public void setWorkable(boolean workable) {
        this.workable = workable;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }
}
