package com.tuya.smart.community.routerinterceptor.api;

import unnamed.InterceptRequest;

/**
 * Implementations are registered through AbsCommunityUrlInterceptorService.addCallback.
 */
public interface ICommunityUrlInterceptorCallback {

    /**
     * 处理路由
     *
     * @param request 路由请求
     * @return 是否拦截
     */
    boolean intercept(InterceptRequest request);

}
