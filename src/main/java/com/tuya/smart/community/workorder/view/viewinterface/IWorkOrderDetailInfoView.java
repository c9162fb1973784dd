/*
 * Lets the detail screen's loading code hand over a parsed work order or ask for a message dialog.
 */
package com.tuya.smart.community.workorder.view.viewinterface;

import com.tuya.smart.community.workorder.bean.WorkOrderBean;

/**
 * Detail screen: shows one work order and a titled confirm dialog.
 */
public interface IWorkOrderDetailInfoView {

    void showWorkOrder(WorkOrderBean workOrderBean);

    void showConfirmDialog(String title, String content);

}
