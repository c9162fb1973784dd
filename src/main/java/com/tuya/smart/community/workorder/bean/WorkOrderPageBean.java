/*
 * Carries one page of a paged work-order query as the list call returns it, so the caller can show
 * these orders and know whether to ask for another page.
 */
package com.tuya.smart.community.workorder.bean;

import java.util.List;

/**
 * One page of work orders, and whether later pages exist.
 */
public class WorkOrderPageBean {
    private List<WorkOrderBean> data;
    private boolean hasMore;

    public List<WorkOrderBean> getData() {
        return data;
    }

    public void setData(List<WorkOrderBean> data) {
        this.data = data;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }
}
