/*
 * MVP view contract that adds only a method for showing an error message.
 */
package com.tuya.smart.community.workorder.view.viewinterface;

import com.tuya.smart.android.mvp.view.IView;

public interface IRepaireHomeView extends IView {
    void showError(String msg);
}
