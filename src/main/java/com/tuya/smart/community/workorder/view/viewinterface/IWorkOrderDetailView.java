/*
 * View callback telling the screen that a work-order detail action succeeded.
 */
package com.tuya.smart.community.workorder.view.viewinterface;

public interface IWorkOrderDetailView {
    void showSuccess();
}
