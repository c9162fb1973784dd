/*
 * Plain bean with an id and a title, each read and written through its getter and setter.
 */
package com.tuya.smart.community.home.domain.bean;

/**
 * One announcement of the property company.
 */
public class AnnounceBean {
    private String id;
    /**
     * Null until set; no default is supplied.
     */
    private String announcementTitle;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAnnouncementTitle() {
        return announcementTitle;
    }

    public void setAnnouncementTitle(String announcementTitle) {
        this.announcementTitle = announcementTitle;
    }
}
