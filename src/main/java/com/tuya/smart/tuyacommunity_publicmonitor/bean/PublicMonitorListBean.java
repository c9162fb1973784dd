/*
 * Holds one named group of cameras as the list request returns it. The screen adds a title row for
 * the name and then one row per camera, in list order.
 */
package com.tuya.smart.tuyacommunity_publicmonitor.bean;

import java.util.List;

/**
 * A group of the community's public cameras.
 */
public class PublicMonitorListBean {
    private String groupName;
    private List<ItemBean> monitors;

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public List<ItemBean> getMonitors() {
        return monitors;
    }

    public void setMonitors(List<ItemBean> monitors) {
        this.monitors = monitors;
    }
}
