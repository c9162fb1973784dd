/*
 * One page of visitor records with a total count; the list has no default and stays null until
 * set.
 */
package com.tuya.community.visitor.bean;

import java.util.List;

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
