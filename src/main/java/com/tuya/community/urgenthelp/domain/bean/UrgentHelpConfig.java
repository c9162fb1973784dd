/*
 * Holds a room's help settings: contacts, devices and two switches. The settings view model
 * replaces it whole on load, swaps in a new contact list when members are confirmed, and reads
 * both switches on save.
 */
package com.tuya.community.urgenthelp.domain.bean;

import java.util.ArrayList;
import java.util.List;

public class UrgentHelpConfig {
    /**
     * Starts empty, so contactIds() can loop over it before any load completes.
     */
    private List<ContactInfo> contactList = new ArrayList<>();
    private List<UrgentHelpDeviceBean> devices = new ArrayList<>();
    private boolean shakeable;
    private boolean toneAllow;

    public List<ContactInfo> getContactList() {
        return contactList;
    }

    public void setContactList(List<ContactInfo> contactList) {
        this.contactList = contactList;
    }

    public void setDevices(List<UrgentHelpDeviceBean> devices) {
        this.devices = devices;
    }

    public boolean isShakeable() {
        return shakeable;
    }

    public void setShakeable(boolean shakeable) {
        this.shakeable = shakeable;
    }

    public boolean isToneAllow() {
        return toneAllow;
    }

    public void setToneAllow(boolean toneAllow) {
        this.toneAllow = toneAllow;
    }
}
