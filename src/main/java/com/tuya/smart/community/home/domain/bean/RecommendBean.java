/*
 * Plain bean for one recommendation row; HomeRecommendAdapter shows its title and cover and passes
 * the whole bean to its click listener.
 */
package com.tuya.smart.community.home.domain.bean;

/**
 * One recommendation of the community (news, activities).
 */
public class RecommendBean {
    private String id;
    private String title;
    /**
     * May be null; the adapter swaps in an empty string before Uri.parse.
     */
    private String coverUrl;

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

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }
}
