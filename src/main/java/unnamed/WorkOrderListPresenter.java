/*
 * Loads work orders page by page through WorkOrderBusiness, for the project, room and status
 * filter set beforehand; init and setStatusFilter must therefore come before loadWorkOrders. A
 * fresh load fetches page 1 and replaces the kept list, while a load-more fetches the next page
 * and appends to it. Every reply, success or failure, turns the loader row off and hands the whole
 * kept list to the view. Row taps open the order's detail screen, star changes go to the view for
 * evaluation, and onDestroy releases the business object.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.community.workorder.bean.WorkOrderBean;
import com.tuya.smart.community.workorder.bean.WorkOrderPageBean;
import com.tuya.smart.community.workorder.model.WorkOrderBusiness;
import com.tuya.smart.community.workorder.view.activity.WorkOrderDetailActivity;
import com.tuya.smart.community.workorder.view.viewinterface.IWorkOrderListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages the user's work orders of one room and status filter, keeps the pages loaded so far and
 * hands the whole list to the view. It also takes the list rows' taps: a row opens the order, a
 * star rates it.
 */
public class WorkOrderListPresenter {
    /**
     * This is the number of rows asked for in each page request.
     */
    static final int PAGE_SIZE = 5;
    private final Context context;
    private final WorkOrderBusiness business = new WorkOrderBusiness();
    private final List<WorkOrderBean> orders = new ArrayList<>();
    private IWorkOrderListView view;
    private String projectId;
    private String roomId;
    private String statusFilter;
    /**
     * This is the last page that loaded successfully, and it only moves on success. For example,
     * with pageNo at 2, a load-more asks for page 3; if that fails, pageNo stays 2 and the next
     * load-more asks for page 3 again.
     */
    private int pageNo;

    public WorkOrderListPresenter(Context context, IWorkOrderListView view) {
        this.context = context;
        this.view = view;
    }

    public void init(String projectId, String roomId) {
        this.projectId = projectId;
        this.roomId = roomId;
    }

    public void setStatusFilter(String statusFilter) {
        this.statusFilter = statusFilter;
    }

    public void setView(IWorkOrderListView view) {
        this.view = view;
    }

    public void loadWorkOrders(final boolean loadMore) {
        final int page = loadMore ? pageNo + 1 : 1;
        if (loadMore) {
            // The loader row is shown only for load-more; a fresh load shows none.
            view.setLoadingMore(true);
        }
        business.queryWorkOrders(projectId, roomId, statusFilter, page, PAGE_SIZE, new Business.ResultListener<WorkOrderPageBean>() {
            @Override
            public void onFailure(BusinessResponse response, WorkOrderPageBean result, String apiName) {
                view.setLoadingMore(false);
                // After a failure the view is shown the unchanged kept list again.
                view.showWorkOrders(orders, loadMore);
            }

            @Override
            public void onSuccess(BusinessResponse response, WorkOrderPageBean result, String apiName) {
                if (!loadMore) {
                    // The list is cleared only when a fresh reply arrives, so the old rows stay on
                    // screen while a reload is running.
                    orders.clear();
                }
                orders.addAll(result.getData());
                pageNo = page;
                view.setLoadingMore(false);
                view.showWorkOrders(orders, result.isHasMore());
            }
        });
    }

    public void onItemClick(WorkOrderBean bean) {
        context.startActivity(new Intent(context, WorkOrderDetailActivity.class)
                .putExtra("project_id", projectId).putExtra("service_order_id", bean.getServiceOrderId()));
    }

    public void onScoreChanged(int position, WorkOrderBean bean, int score) {
        view.onEvaluate(position, bean, score);
    }

    public void onDestroy() {
        business.onDestroy();
    }
}
