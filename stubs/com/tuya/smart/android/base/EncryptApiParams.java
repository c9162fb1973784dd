// Stand-in for the maker's network SDK: an API call whose data is sent encrypted (plain in process).
package com.tuya.smart.android.base;

public class EncryptApiParams extends ApiParams {

    public EncryptApiParams(String apiName, String apiVersion) {
        super(apiName, apiVersion);
    }
}
