package com.tuya.smart.community.service.domain.callback;

/**
 * Generic async result callback: success delivers a typed result, failure delivers an error code
 * and message.
 */
public interface ICommunityCommServiceResultCallback<T> {

    void onSuccess(T result);

    void onFailure(String errorCode, String errorMsg);

}
