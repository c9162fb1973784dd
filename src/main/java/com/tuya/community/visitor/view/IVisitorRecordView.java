/*
 * Callbacks for visitor records: show a page with its status and hasMore, and the load-more state.
 */
package com.tuya.community.visitor.view;

import com.tuya.community.visitor.bean.VisitorRecord;

import java.util.List;

public interface IVisitorRecordView {
    void showRecords(int status, List<VisitorRecord> records, boolean hasMore);

    void showLoadMoreState(int loadState, boolean hasMore);
}
