// Stand-in for the maker's community SDK: a home's community (project) as the SDK caches it.
package com.tuya.community.android.home.bean;

public class TuyaCommunityHomeBean {
    private String projectId;
    private String communityName;
    private boolean guestHouse;

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getCommunityName() {
        return communityName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public boolean isGuestHouse() {
        return guestHouse;
    }

    public void setGuestHouse(boolean guestHouse) {
        this.guestHouse = guestHouse;
    }
}
