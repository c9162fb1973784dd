/*
 * Adds a showResult callback to the base authentication view contract.
 */
package com.tuya.smart.personal.estate_delegate.view;

public interface IAuthenticateResultView extends IBaseAuthenticateView {
    void showResult();
}
