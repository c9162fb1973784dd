/*
 * Describes one device that can raise help for a room, with a chosen flag marking whether it is
 * enabled for help.
 */
package com.tuya.community.urgenthelp.domain.bean;

public class UrgentHelpDeviceBean {
    private String deviceId;
    private String deviceName;
    private String deviceIcon;
    /**
     * Read on save to collect device ids, and on the main screen so only chosen devices appear as
     * help choices.
     */
    private boolean chosen;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDeviceIcon(String deviceIcon) {
        this.deviceIcon = deviceIcon;
    }

    public boolean isChosen() {
        return chosen;
    }

    public void setChosen(boolean chosen) {
        this.chosen = chosen;
    }
}
