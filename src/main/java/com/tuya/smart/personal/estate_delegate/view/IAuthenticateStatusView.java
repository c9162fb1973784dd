/*
 * View contract that receives an authentication status both as an integer code and as ready text.
 */
package com.tuya.smart.personal.estate_delegate.view;

public interface IAuthenticateStatusView {
    void showStatusType(int statusType);
    void showStatusText(String statusText);
}
