/*
 * Records each navigation request the interceptor registry passes in and always returns false, so
 * navigation proceeds; requests pile up in call order in the package-visible list and are never
 * cleared.
 */
package com.tuya.smart.community.home;

import com.tuya.smart.community.routerinterceptor.api.ICommunityUrlInterceptorCallback;

import java.util.ArrayList;
import java.util.List;

import unnamed.InterceptRequest;

/**
 * Records every navigation request and lets it through (added to the app's interceptor registry).
 */
class NavigationRecorder implements ICommunityUrlInterceptorCallback {
    final List<InterceptRequest> requests = new ArrayList<>();

    @Override
    public boolean intercept(InterceptRequest request) {
        requests.add(request);
        return false;
    }
}
