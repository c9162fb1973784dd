/*
 * Groups service beans under a type name; the list is stored and returned as the same reference,
 * without a copy.
 */
package com.tuya.smart.community.home.domain.bean;

import java.util.List;

/**
 * A type of community services and its services.
 */
public class CommHomeServiceTypeBean {
    private String serviceTypeName;
    /**
     * Null until the setter is called, so readers must expect null.
     */
    private List<CommHomeServiceListBean> communityServiceList;

    public String getServiceTypeName() {
        return serviceTypeName;
    }

    public void setServiceTypeName(String serviceTypeName) {
        this.serviceTypeName = serviceTypeName;
    }

    public List<CommHomeServiceListBean> getCommunityServiceList() {
        return communityServiceList;
    }

    public void setCommunityServiceList(List<CommHomeServiceListBean> communityServiceList) {
        this.communityServiceList = communityServiceList;
    }
}
