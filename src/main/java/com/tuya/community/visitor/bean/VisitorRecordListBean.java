package com.tuya.community.visitor.bean;

import java.util.List;

/**
 * One page of visitor records and the number of records of all pages.
 */
public class VisitorRecordListBean {
    private List<VisitorRecord> list;
    private int totalCount;

    public List<VisitorRecord> getList() {
        return list;
    }

    public void setList(List<VisitorRecord> list) {
        this.list = list;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
