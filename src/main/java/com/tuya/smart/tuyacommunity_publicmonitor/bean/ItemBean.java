/*
 * Plain getters and setters for a camera's device id, name, status and thumbnail URL. The list
 * screen fills only the name when it builds title rows.
 */
package com.tuya.smart.tuyacommunity_publicmonitor.bean;

/**
 * One public camera, or a group's title row.
 */
public class ItemBean {
    private String devId;
    private String mName;
    /**
     * A status of 0 leaves the row without a click listener, and any other value lets it open the
     * live view.
     */
    private int mDeviceStatus;
    private String monitorThumbnailsUrl;

    public String getDevId() {
        return devId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public String getmName() {
        return mName;
    }

    public void setmName(String mName) {
        this.mName = mName;
    }

    public int getmDeviceStatus() {
        return mDeviceStatus;
    }

    public void setmDeviceStatus(int mDeviceStatus) {
        this.mDeviceStatus = mDeviceStatus;
    }

    public String getMonitorThumbnailsUrl() {
        return monitorThumbnailsUrl;
    }

    public void setMonitorThumbnailsUrl(String monitorThumbnailsUrl) {
        this.monitorThumbnailsUrl = monitorThumbnailsUrl;
    }
}
