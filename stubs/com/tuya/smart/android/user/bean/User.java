// Stand-in for the maker's user SDK: the signed-in user.
package com.tuya.smart.android.user.bean;

public class User {
    private String nickName;
    private String mobile;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
