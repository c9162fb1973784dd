// Stand-in for the maker's network SDK: a blocking call's answer and its parsed value.
package com.tuya.smart.android.network.business;

import com.tuya.smart.android.network.http.BusinessResponse;

public class BusinessResult<T> {
    private final BusinessResponse response;
    private final T bizResult;

    public BusinessResult(BusinessResponse response, T bizResult) {
        this.response = response;
        this.bizResult = bizResult;
    }

    public BusinessResponse getBizResponse() {
        return response;
    }

    public T getBizResult() {
        return bizResult;
    }
}
