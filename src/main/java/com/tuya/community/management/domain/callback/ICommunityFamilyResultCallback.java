/*
 * Result callback used by HouseCertificationActivity: onSuccess gets the value, onError a code and
 * message.
 */
package com.tuya.community.management.domain.callback;

public interface ICommunityFamilyResultCallback<T> {
    void onSuccess(T result);

    void onError(String errorCode, String errorMsg);
}
