/*
 * Supplies a View for choosing items of type T, taking a presenter and a callback for the choice.
 */
package com.tuya.smart.community.workorder.view.viewinterface;

import android.view.View;

import com.tuya.smart.android.mvp.presenter.BasePresenter;

public interface IViewProvider<T> {
    View getView();

    void setPresenter(BasePresenter presenter);

    void setDataChooseCallBack(IDataChooseCallBack<T> callBack);
}
