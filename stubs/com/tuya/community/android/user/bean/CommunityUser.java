// Stand-in for the maker's community SDK: the signed-in user.
package com.tuya.community.android.user.bean;

public class CommunityUser {
    private String uid;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
