// Stand-in for the host app's family service: the current home is the cloud stand-in's
// "currentHomeId"; its details come from the cloud's home detail API.
package com.tuya.smart.commonbiz.api.family;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.cloud.Cloud;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;

public class FamilyService extends AbsFamilyService {

    @Override
    public long b() {
        return Cloud.getInstance().data().getLongValue("currentHomeId");
    }

    @Override
    public void shiftCurrentHome(long homeId) {
        Cloud.getInstance().data().put("currentHomeId", homeId);
    }

    @Override
    public void requestCurrentHomeDetail(final ITuyaHomeResultCallback callback, boolean fromCache) {
        final ApiParams params = new ApiParams("tuya.m.home.detail", "1.0");
        params.putPostData("homeId", b());
        new Business() {
            void send() {
                asyncRequest(params, HomeBean.class, new ResultListener<HomeBean>() {
                    @Override
                    public void onFailure(BusinessResponse response, HomeBean bean, String apiName) {
                        callback.onError(response.getErrorCode(), response.getErrorMsg());
                    }

                    @Override
                    public void onSuccess(BusinessResponse response, HomeBean bean, String apiName) {
                        callback.onSuccess(bean);
                    }
                });
            }
        }.send();
    }
}
