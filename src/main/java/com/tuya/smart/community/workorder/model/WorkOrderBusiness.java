/*
 * Sends the three work-order requests as session-bound asynchronous calls and hands each parsed
 * reply to the caller's listener. Every method builds its request the same way: an API name at
 * version 1.0, a required session, then the post fields. asyncRequest then parses the reply into
 * the class given and reports it to the listener.
 */
package com.tuya.smart.community.workorder.model;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.community.workorder.bean.WorkOrderBean;
import com.tuya.smart.community.workorder.bean.WorkOrderPageBean;

/**
 * The work-order calls: a page of the user's orders in a room, one order with its steps, and an
 * order's evaluation.
 */
public class WorkOrderBusiness extends Business {

    /**
     * pageNo and pageSize pick the page, and the reply's hasMore tells whether to ask for pageNo +
     * 1. statusList is sent as a single string field.
     */
    public void queryWorkOrders(String projectId, String roomId, String statusList, int pageNo, int pageSize,
                                ResultListener<WorkOrderPageBean> listener) {
        ApiParams params = new ApiParams("tuya.industry.estate.app.workorder.list", "1.0");
        params.setSessionRequire(true);
        params.putPostData("projectId", projectId);
        params.putPostData("roomId", roomId);
        params.putPostData("statusList", statusList);
        params.putPostData("pageNo", pageNo);
        params.putPostData("pageSize", pageSize);
        asyncRequest(params, WorkOrderPageBean.class, listener);
    }

    public void queryWorkOrder(String projectId, String serviceOrderId, ResultListener<WorkOrderBean> listener) {
        ApiParams params = new ApiParams("tuya.industry.estate.app.workorder.detail", "1.0");
        params.setSessionRequire(true);
        params.putPostData("projectId", projectId);
        params.putPostData("serviceOrderId", serviceOrderId);
        asyncRequest(params, WorkOrderBean.class, listener);
    }

    /**
     * The score goes as an int field, and the reply is parsed as a Boolean.
     */
    public void evaluate(String projectId, String serviceOrderId, int score, ResultListener<Boolean> listener) {
        ApiParams params = new ApiParams("tuya.industry.estate.app.workorder.evaluate", "1.0");
        params.setSessionRequire(true);
        params.putPostData("projectId", projectId);
        params.putPostData("serviceOrderId", serviceOrderId);
        params.putPostData("score", score);
        asyncRequest(params, Boolean.class, listener);
    }
}
