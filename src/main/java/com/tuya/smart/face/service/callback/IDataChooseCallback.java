/*
 * Two callbacks report whether the user confirmed or cancelled a choice.
 */
package com.tuya.smart.face.service.callback;

public interface IDataChooseCallback {
    void onConfirm();

    void onCancel();
}
