/*
 * View contract for switching a loading state and showing a titled message dialog.
 */
package com.tuya.smart.community.workorder.view.viewinterface;

public interface IWorkOrderInvalidView {
    void setLoading(boolean loading);

    void showMessageDialog(String title, String content);
}
