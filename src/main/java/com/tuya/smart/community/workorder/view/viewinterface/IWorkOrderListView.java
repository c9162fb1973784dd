/*
 * Contract for the list screen: show a page of work orders with a more-pages flag, switch the
 * load-more indicator and pass on a rating for one item.
 */
package com.tuya.smart.community.workorder.view.viewinterface;

import com.tuya.smart.community.workorder.bean.WorkOrderBean;

import java.util.List;

public interface IWorkOrderListView {

    void showWorkOrders(List<WorkOrderBean> workOrderBeans, boolean hasMore);

    void setLoadingMore(boolean loadingMore);

    void onEvaluate(int position, WorkOrderBean bean, int score);

}
