// Stand-in for the maker's community SDK: the signed-in user.
package com.tuya.community.android.user.bean;

public class CommunityUser {
    private final String uid;
    private final String nickName;

    public CommunityUser(String uid, String nickName) {
        this.uid = uid;
        this.nickName = nickName;
    }

    public String getUid() {
        return uid;
    }

    public String getNickName() {
        return nickName;
    }
}
