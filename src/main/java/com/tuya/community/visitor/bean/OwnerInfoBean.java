/*
 * Holds an owner's name, mobile number and address as text, in a plain mutable bean with a getter
 * and setter for each field and no checks.
 */
package com.tuya.community.visitor.bean;

public class OwnerInfoBean {
    private String ownerName;
    private String ownerMobile;
    private String ownerAddress;

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getOwnerMobile() {
        return ownerMobile;
    }

    public void setOwnerMobile(String ownerMobile) {
        this.ownerMobile = ownerMobile;
    }

    public String getOwnerAddress() {
        return ownerAddress;
    }

    public void setOwnerAddress(String ownerAddress) {
        this.ownerAddress = ownerAddress;
    }
}
