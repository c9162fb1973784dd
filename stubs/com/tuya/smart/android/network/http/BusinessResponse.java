// Stand-in for the maker's network SDK: the cloud's answer to one call.
package com.tuya.smart.android.network.http;

public class BusinessResponse {
    public boolean success;
    public String errorCode;
    public String errorMsg;
    public String apiName;
    /** The answer as JSON text, null on failure. */
    public String result;

    public boolean isSuccess() {
        return success;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public String getApiName() {
        return apiName;
    }

    public String getResult() {
        return result;
    }
}
