/*
 * Holds a user's real-name authentication status code and name through plain getters and setters;
 * the menu adapter reads the code to choose the real_name subtitle.
 */
package com.tuya.smart.personal.estate_delegate.bean;

/**
 * 认证状态对象
 *
 */

public class AuthenticateStatusBean {
    /**
     * realNameStatus 0 未认证; 1 认证成功; 2 认证失败; 3 审核中
     */
    private int realNameStatus;
    private String realName;

    public int getRealNameStatus() {
        return realNameStatus;
    }

    /**
     * No range check; codes outside 0 to 3 are stored as given.
     */
    public void setRealNameStatus(int status) {
        realNameStatus = status;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String name) {
        realName = name;
    }
}
