/*
 * Generic callback reporting either a chosen item of type T or a cancellation.
 */
package com.tuya.smart.community.workorder.view.viewinterface;

public interface IDataChooseCallBack<T> {
    void onChoose(T item);

    void onCancel();
}
