// Stand-in for the maker's community SDK: an urgent-help bean.
package com.tuya.community.android.urgenthelp.bean;

public class TuyaCommunityUrgentHelpDeviceBean {
    public String deviceId;
    public String deviceName;
    public String deviceIcon;
    public boolean chosen;

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDeviceIcon() {
        return deviceIcon;
    }

    public boolean isChosen() {
        return chosen;
    }
}
