// Stand-in for the maker's community SDK: an urgent-help bean.
package com.tuya.community.android.urgenthelp.bean;

import java.util.List;

public class TuyaCommunityUrgentHelpConfigBean {
    public List<TuyaCommunityUrgentHelpContactInfoBean> contacts;
    public List<TuyaCommunityUrgentHelpDeviceBean> devices;
    public boolean shakeable;
    public boolean toneAllow;

    public List<TuyaCommunityUrgentHelpContactInfoBean> getContacts() {
        return contacts;
    }

    public List<TuyaCommunityUrgentHelpDeviceBean> getDevices() {
        return devices;
    }

    public boolean isShakeable() {
        return shakeable;
    }

    public boolean isToneAllow() {
        return toneAllow;
    }
}
