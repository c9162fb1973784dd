// Stand-in for the maker's community SDK: one page of house-security alarm records, newest first.
package com.tuya.community.android.communitysecurity.bean;

import java.util.List;

public class TuyaCommunitySecurityAlarmResponseBean {
    private List<TuyaCommunitySecurityAlarmBean> data;
    private boolean hasMore;

    public List<TuyaCommunitySecurityAlarmBean> getData() {
        return data;
    }

    public void setData(List<TuyaCommunitySecurityAlarmBean> data) {
        this.data = data;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }
}
