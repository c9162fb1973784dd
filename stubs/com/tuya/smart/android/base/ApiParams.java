// Stand-in for the maker's network SDK: one cloud API call (name, version, posted data).
package com.tuya.smart.android.base;

import java.util.LinkedHashMap;
import java.util.Map;

public class ApiParams {
    private final String apiName;
    private final String apiVersion;
    private final Map<String, Object> postData = new LinkedHashMap<>();
    private boolean sessionRequire;

    public ApiParams(String apiName, String apiVersion) {
        this.apiName = apiName;
        this.apiVersion = apiVersion;
    }

    public void putPostData(String key, Object value) {
        postData.put(key, value);
    }

    public void setSessionRequire(boolean sessionRequire) {
        this.sessionRequire = sessionRequire;
    }

    public String getApiName() {
        return apiName;
    }

    public String getApiVersion() {
        return apiVersion;
    }

    public Map<String, Object> getPostData() {
        return postData;
    }

    public boolean isSessionRequire() {
        return sessionRequire;
    }
}
