package com.tuya.community.management.domain.callback;

public interface ICommunityFamilyResultCallback<T> {
    void a(T result);

    void a(String errorCode, String errorMsg);
}
