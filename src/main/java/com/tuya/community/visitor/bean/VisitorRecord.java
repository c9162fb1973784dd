/*
 * Serializable record of one visit holding name, visitor id, visit time, device address and access
 * type, so instances can be placed in Intent extras or Bundles.
 */
package com.tuya.community.visitor.bean;

import java.io.Serializable;

public class VisitorRecord implements Serializable {

    private String name;
    private String visitorId;
    /**
     * Stored exactly as given; no unit or range is checked here.
     */
    private long visitorTime;
    private String deviceAddress;
    private String accessType;

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }


    public void setVisitorId(String visitorId) {
        this.visitorId = visitorId;
    }

    public String getVisitorId() {
        return visitorId;
    }

    public void setVisitorTime(long visitorTime) {
        this.visitorTime = visitorTime;
    }

    public long getVisitorTime() {
        return visitorTime;
    }

    public String getDeviceAddress() {
        return deviceAddress;
    }

    public void setDeviceAddress(String deviceAddress) {
        this.deviceAddress = deviceAddress;
    }

    public void setAccessType(String accessType) {
        this.accessType = accessType;
    }

    public String getAccessType() {
        return accessType;
    }
}
