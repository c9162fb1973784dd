/*
 * Data holder for one service category from the cloud's service list: the category's display name
 * and the services under it.
 */
package com.tuya.smart.community.service.domain.bean;

import java.util.List;

/**
 * One service type of the services tab with its services.
 */
public class CommunityServiceTypeBean {
    private String serviceTypeName;
    /**
     * Holds the services of this type as CommunityServiceListBean items, in the order they were
     * received.
     */
    private List<CommunityServiceListBean> communityServiceList;

    public String getServiceTypeName() {
        return serviceTypeName;
    }

    public void setServiceTypeName(String serviceTypeName) {
        this.serviceTypeName = serviceTypeName;
    }

    public List<CommunityServiceListBean> getCommunityServiceList() {
        return communityServiceList;
    }

    public void setCommunityServiceList(List<CommunityServiceListBean> communityServiceList) {
        this.communityServiceList = communityServiceList;
    }
}
