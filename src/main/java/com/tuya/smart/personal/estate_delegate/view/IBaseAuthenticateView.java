/*
 * Base view contract for showing an AuthenticateBean and for presenting a title with a message as
 * plain message, dialog or toast.
 */
package com.tuya.smart.personal.estate_delegate.view;

import com.tuya.smart.personal.estate_delegate.bean.AuthenticateBean;

public interface IBaseAuthenticateView {
    void showAuthenticateInfo(AuthenticateBean baseAuthenticateBean);

    void showMessage(String title, String message);

    void showDialog(String title, String message);

    void showToast(String title, String message);
}
