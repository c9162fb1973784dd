/*
 * Base row for a list of items: an id, a title and untyped data; setTitle returns the item so
 * calls can chain.
 */
package com.tuya.community.visitor.bean;

public class ItemBean {
    private int id;
    private String title;
    private Object data;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public ItemBean setTitle(String title) {
        this.title = title;
        return this;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
