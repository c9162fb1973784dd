// Stand-in for the maker's community SDK: an urgent-help bean.
package com.tuya.community.android.urgenthelp.bean;

import java.util.List;

public class TuyaCommunityUrgentHelpRecordBean {
    public boolean hasMore;
    public int newRecord;
    public List<TuyaCommunityUrgentHelpDetailBean> data;

    public boolean isHasMore() {
        return hasMore;
    }

    public int getNewRecord() {
        return newRecord;
    }

    public List<TuyaCommunityUrgentHelpDetailBean> getData() {
        return data;
    }
}
