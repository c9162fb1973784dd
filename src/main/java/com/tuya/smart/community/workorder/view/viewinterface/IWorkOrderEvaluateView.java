/*
 * Evaluation result callbacks: a success notice, or a dialog with title and content.
 */
package com.tuya.smart.community.workorder.view.viewinterface;

public interface IWorkOrderEvaluateView {

    void onEvaluateSuccess();

    void showConfirmDialog(String title, String content);

}
