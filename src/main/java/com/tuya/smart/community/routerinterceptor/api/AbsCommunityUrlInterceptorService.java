/*
 * Abstract service contract for community URL interception: registering and removing interceptor
 * callbacks, and showing the house certification, bind-room and moved-out prompts.
 */
package com.tuya.smart.community.routerinterceptor.api;

import android.content.Context;

import unnamed.ApiServiceBase;

public abstract class AbsCommunityUrlInterceptorService extends ApiServiceBase {

    /**
     * 添加拦截处理
     */
    public abstract void addCallback(ICommunityUrlInterceptorCallback callback);

    /**
     * 展示房屋认证弹框
     */
    public abstract void showHouseCertificationDialog(Context context);

    /**
     * 展示房屋绑定弹框
     */
    public abstract void showBindRoomDialog(Context context);

    /**
     * 移除拦截处理
     */
    public abstract void removeCallback(ICommunityUrlInterceptorCallback callback);

    /**
     * 展示迁出弹框
     */
    public abstract void showMovedOutDialog(Context context);
}
