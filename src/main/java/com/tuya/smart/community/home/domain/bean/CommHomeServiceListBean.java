/*
 * Plain bean for one grid cell. CommunityHomeServiceAdapter checks isPlaceHolder first to decide
 * whether to draw the cell at all, then reads the name, icon and hot flag.
 */
package com.tuya.smart.community.home.domain.bean;

/**
 * One service of the home grid; a placeholder stands in for a cell until the services arrive.
 */
public class CommHomeServiceListBean {
    private String serviceName;
    private String serviceIcon;
    /**
     * When true the adapter shows the hot badge; when false it hides the badge but keeps its
     * space.
     */
    private boolean hot;
    private String jumpUrl;
    /**
     * Defaults to false, so only beans explicitly marked are blanked and made untappable.
     */
    private boolean placeHolder;

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getServiceIcon() {
        return serviceIcon;
    }

    public void setServiceIcon(String serviceIcon) {
        this.serviceIcon = serviceIcon;
    }

    public boolean getHot() {
        return hot;
    }

    public void setHot(boolean hot) {
        this.hot = hot;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public boolean isPlaceHolder() {
        return placeHolder;
    }

    public void setPlaceHolder(boolean placeHolder) {
        this.placeHolder = placeHolder;
    }
}
