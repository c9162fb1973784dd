/*
 * Delivers a result of type T, or an error code and message.
 */
package com.tuya.community.urgenthelp.domain.callback;

public interface ICommunityUrgentHelpResultCallback<T> {

    void onSuccess(T data);

    void onError(String errorCode, String errorMessage);
}
