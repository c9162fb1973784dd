// Stand-in for the maker's community SDK: the signed-in user.
package com.tuya.community.android.user.bean;

public class CommunityUser {
    public String uid;

    public String getUid() {
        return uid;
    }
}
