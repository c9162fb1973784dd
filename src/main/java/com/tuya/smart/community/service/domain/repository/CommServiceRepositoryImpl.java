/*
 * Fetches the service types for a user, project and community from the cloud and hands them to the
 * caller's callback. The request is sent asynchronously through the Business base class, which
 * parses the answer into a list of CommunityServiceTypeBean. On success that list is passed on
 * unchanged. On failure the callback receives the response's error code and message.
 */
package com.tuya.smart.community.service.domain.repository;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.community.service.domain.bean.CommunityServiceTypeBean;
import com.tuya.smart.community.service.domain.callback.ICommunityCommServiceResultCallback;

import java.util.ArrayList;

/**
 * The project's service types and their services, from the cloud's service list.
 */
public class CommServiceRepositoryImpl extends Business implements CommServiceRepository {

    @Override
    public void loadServiceTypes(String userId, String projectId, String communityId,
                                 final ICommunityCommServiceResultCallback<ArrayList<CommunityServiceTypeBean>> listener) {
        ApiParams params = new ApiParams("tuya.industry.estate.app.service.list", "1.0");
        params.putPostData("userId", userId);
        params.putPostData("projectId", projectId);
        params.putPostData("communityId", communityId);
        asyncArrayList(params, CommunityServiceTypeBean.class, new ResultListener<ArrayList<CommunityServiceTypeBean>>() {
            @Override
            public void onFailure(BusinessResponse response, ArrayList<CommunityServiceTypeBean> result, String apiName) {
                // On failure the callback gets no list, only the code and message, so a caller
                // keeps whatever it showed before.
                listener.onFailure(response.getErrorCode(), response.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse response, ArrayList<CommunityServiceTypeBean> result, String apiName) {
                listener.onSuccess(result);
            }
        });
    }
}
