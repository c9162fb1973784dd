// Stand-in for the maker's stat SDK: keeps the app's provider and the link tracker's interceptors.
package com.tuya.smart.statsdk;

import android.app.Application;

import com.tuya.smart.statsdkapi.intercept.ILinkInterceptor;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AnalysisManager {
    private static ApiProvider apiProvider;
    private static final List<ILinkInterceptor> interceptors = new ArrayList<>();

    public static synchronized void init(Application application, String appKey, ApiProvider provider) {
        apiProvider = provider;
        interceptors.clear();
    }

    public static synchronized void addLinkInterceptor(ILinkInterceptor interceptor) {
        interceptors.add(interceptor);
    }

    static synchronized Map<String, Object> intercept(Map<String, Object> params) {
        for (ILinkInterceptor interceptor : interceptors) {
            params = interceptor.onInterceptor(params);
        }
        return params;
    }

    public static Object getEnv() {
        return "prod";
    }

    public static ApiProvider getApiProvider() {
        return apiProvider;
    }
}
