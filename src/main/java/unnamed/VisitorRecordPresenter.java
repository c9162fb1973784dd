/*
 * Pages through the visitor records for one room and project, filtered by status. loadFirstPage
 * sets the status, starts a fresh list and asks for page 1. Each loadMore then asks for the page
 * after the last one loaded and appends it. The list and the page number are shared state, so
 * loadFirstPage must run before loadMore.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.tuya.community.visitor.bean.VisitorRecord;
import com.tuya.community.visitor.bean.VisitorRecordListBean;
import com.tuya.community.visitor.view.IVisitorRecordView;
import com.tuya.community.visitor.view.activity.VisitorQRInfoActivity;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;

import java.util.ArrayList;
import java.util.List;

public class VisitorRecordPresenter extends BasePresenter {
    /**
     * Status values sent with the query to choose which records are listed.
     */
    public static final int STATUS_INVITED = 1;
    public static final int STATUS_VISITED = 2;
    /**
     * States passed to the view's load-more footer.
     */
    public static final int STATE_IDLE = 0;
    public static final int STATE_LOADING = 1;

    private final Activity activity;
    private final IVisitorRecordView view;
    private final String projectId;
    private final String roomId;
    private final VisitorApi api = new VisitorApi();
    private List<VisitorRecord> records;
    private int status;
    private int pageNo;

    public VisitorRecordPresenter(Activity activity, IVisitorRecordView view, String projectId, String roomId) {
        super(activity);
        this.activity = activity;
        this.view = view;
        this.projectId = projectId;
        this.roomId = roomId;
    }

    public void loadFirstPage(int status) {
        this.status = status;
        records = new ArrayList<>();
        pageNo = 0;
        loadMore();
    }

    public void loadMore() {
        view.showLoadMoreState(STATE_LOADING, true);
        // Captures the list as it was when the request went out. A response is applied only if no
        // loadFirstPage has replaced that list since; for example, switching from invited to
        // visited drops a late page of invited records.
        final List<VisitorRecord> list = records;
        api.queryVisitorRecords(roomId, projectId, status, pageNo + 1, new Business.ResultListener<VisitorRecordListBean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, VisitorRecordListBean bean, String s) {
                // pageNo is unchanged on failure, so the next loadMore asks for the same page.
                view.showLoadMoreState(STATE_IDLE, true);
                ToastUtils.showToast(activity, businessResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, VisitorRecordListBean bean, String s) {
                if (list == records) {
                    pageNo++;
                    records.addAll(bean.getList());
                    // More records remain while fewer are held than the total, for example 40 of
                    // 45.
                    view.showRecords(status, records, records.size() < bean.getTotalCount());
                }
            }
        });
    }

    public void onRecordClick(VisitorRecord record) {
        Intent intent = new Intent(activity, VisitorQRInfoActivity.class);
        intent.putExtra("visitor_id", record.getVisitorId());
        ActivityNavigator.openActivity(activity, intent, 0, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        api.onDestroy();
    }
}
