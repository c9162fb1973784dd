/*
 * Plain bean whose four string fields are filled through setters. HomeBannerAdapter uses imageUrl
 * and title for a page and hands the whole bean to its click listener.
 */
package com.tuya.smart.community.home.domain.bean;

/**
 * One banner of the community home: its picture, title and where a tap leads (a route name or a web link).
 */
public class BannerListResponseBean {
    private String id;
    private String title;
    /**
     * May be null; HomeBannerAdapter substitutes an empty string before parsing it.
     */
    private String imageUrl;
    private String jumpUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }
}
