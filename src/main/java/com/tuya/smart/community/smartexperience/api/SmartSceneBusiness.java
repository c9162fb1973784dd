/*
 * Wraps the scene calls to the cloud, all sent asynchronously through the Business base class.
 * Each public method builds its parameters with params, which prefixes the api name and adds key
 * and value pairs. The answer is converted to the method's result type, and listener adapts the
 * caller's Callback. Success passes the parsed result straight through. Failure closes the loading
 * dialog, shows the error message using the stored context, and then calls onFailure.
 */
package com.tuya.smart.community.smartexperience.api;

import android.content.Context;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.community.smartexperience.api.bean.CommunitySceneSubjectsBean;
import com.tuya.smart.community.smartexperience.api.bean.EffectiveTimeBean;
import com.tuya.smart.community.smartexperience.api.bean.SmartExperienceSceneBean;
import com.tuya.smart.community.smartexperience.api.bean.UserSceneBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.LoadingDialogUtils;
import unnamed.ToastUtils;

/**
 * The scene calls of the cloud. A failure closes the loading dialog and shows the cloud's message.
 */
public class SmartSceneBusiness extends Business {
    private final Context context;

    public interface Callback<T> {
        void onSuccess(T result);

        /**
         * Empty by default, so callers that care only about success need not handle failure; the
         * error toast has already been shown.
         */
        default void onFailure() {
        }
    }

    public SmartSceneBusiness(Context context) {
        this.context = context;
    }

    public void queryScenes(String projectId, Callback<ArrayList<UserSceneBean>> callback) {
        asyncArrayList(params("list", "projectId", projectId), UserSceneBean.class, listener(callback));
    }

    public void setEffective(String sceneUserId, boolean effective, Callback<Boolean> callback) {
        // effective is posted as a boolean, and the answer is parsed as a Boolean.
        asyncRequest(params("effective.update", "sceneUserId", sceneUserId, "effective", effective), Boolean.class, listener(callback));
    }

    public void querySceneDetail(String sceneUserId, Callback<UserSceneBean> callback) {
        asyncRequest(params("detail", "sceneUserId", sceneUserId), UserSceneBean.class, listener(callback));
    }

    /** A null sceneUserId adds a scene; the answer is its id. */
    public void saveScene(String projectId, String sceneUserId, String name, int sceneType, List<SmartExperienceSceneBean> actions,
                          List<CommunitySceneSubjectsBean> cars, EffectiveTimeBean effectiveTime, Callback<String> callback) {
        asyncRequest(params("save", "projectId", projectId, "sceneUserId", sceneUserId, "name", name, "sceneType", sceneType,
                "actions", actions, "cars", cars, "effectiveTime", effectiveTime), String.class, listener(callback));
    }

    public void deleteScene(String sceneUserId, Callback<Boolean> callback) {
        asyncRequest(params("delete", "sceneUserId", sceneUserId), Boolean.class, listener(callback));
    }

    public void queryCars(String projectId, Callback<ArrayList<CommunitySceneSubjectsBean>> callback) {
        asyncArrayList(params("car.list", "projectId", projectId), CommunitySceneSubjectsBean.class, listener(callback));
    }

    public void queryActions(Callback<ArrayList<SmartExperienceSceneBean>> callback) {
        // Sends no parameters beyond the api name.
        asyncArrayList(params("action.list"), SmartExperienceSceneBean.class, listener(callback));
    }

    private static ApiParams params(String api, Object... keysAndValues) {
        ApiParams params = new ApiParams("tuya.industry.estate.app.scene." + api, "1.0");
        // Arguments alternate key then value, so ("projectId", "p1") posts projectId as p1. The
        // count must be even and every key a String, or the index or the cast fails.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            params.putPostData((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return params;
    }

    private <T> ResultListener<T> listener(final Callback<T> callback) {
        return new ResultListener<T>() {
            @Override
            public void onFailure(BusinessResponse response, T result, String apiName) {
                // The dialog is closed here on failure only. On success, the caller's onSuccess
                // decides when to close it.
                LoadingDialogUtils.dismiss();
                ToastUtils.showToast(context, response.getErrorMsg());
                callback.onFailure();
            }

            @Override
            public void onSuccess(BusinessResponse response, T result, String apiName) {
                callback.onSuccess(result);
            }
        };
    }
}
