// Stand-in for the maker's community SDK: the signed-in user as the SDK caches it.
package com.tuya.community.android.user.bean;

public class CommunityUser {
    private String uid;
    private String nickName;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
