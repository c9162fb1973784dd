/*
 * Holds one page of help records plus a flag telling whether more pages exist; the main view model
 * copies that flag to decide whether loadMore may fetch again.
 */
package com.tuya.community.urgenthelp.domain.bean;

import java.util.ArrayList;
import java.util.List;

public class UrgentHelpRecordList {
    private boolean hasMore;
    private int newRecord;
    /**
     * Starts empty rather than null.
     */
    private List<UrgentHelpRecord> list = new ArrayList<>();

    public boolean isHasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public int getNewRecord() {
        return newRecord;
    }

    public void setNewRecord(int newRecord) {
        this.newRecord = newRecord;
    }

    public List<UrgentHelpRecord> getList() {
        return list;
    }

    public void setList(List<UrgentHelpRecord> list) {
        this.list = list;
    }
}
