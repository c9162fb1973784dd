/*
 * Plain holder of a name, a mobile and an address, with a getter and a setter for each; every
 * field stays null until it is set.
 */
package com.tuya.smart.community.workorder.bean;

/**
 * The reporter's contact info for a project and room: name, mobile and the house's address.
 */
public class GetMyInfoBean {
    private String name;
    private String mobile;
    private String address;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
