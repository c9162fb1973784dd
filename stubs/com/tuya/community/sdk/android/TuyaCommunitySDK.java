// Stand-in for the maker's community SDK: a home's community and the signed-in user, read from the cloud stand-in's data;
// house-security alarm records through the cloud stand-in's APIs.
package com.tuya.community.sdk.android;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tuya.community.android.callback.ITuyaCommunityCallback;
import com.tuya.community.android.callback.ITuyaCommunityResultCallback;
import com.tuya.community.android.communitysecurity.bean.TuyaCommunitySecurityAlarmResponseBean;
import com.tuya.community.android.home.bean.TuyaCommunityHomeBean;
import com.tuya.community.android.user.bean.CommunityUser;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.cloud.Cloud;
import com.tuya.smart.android.network.http.BusinessResponse;

public class TuyaCommunitySDK {
    private static final CommunityUserManager USER = new CommunityUserManager();

    public static CommunityUserManager getCommunityUserInstance() {
        return USER;
    }

    public static CommunityHome newCommunityHomeInstance(long homeId) {
        return new CommunityHome(homeId);
    }

    public static class CommunityHome {
        private final long homeId;

        CommunityHome(long homeId) {
            this.homeId = homeId;
        }

        /** The home's community, or null for an unknown home. */
        public TuyaCommunityHomeBean getCommunityHomeBean() {
            Cloud cloud = Cloud.getInstance();
            try {
                JSONObject home = cloud.find("homes", "homeId", homeId);
                TuyaCommunityHomeBean bean = new TuyaCommunityHomeBean();
                bean.setProjectId(home.getString("projectId"));
                bean.setGuestHouse(home.getBooleanValue("guestHouse"));
                bean.setCommunityName(cloud.find("projects", "projectId", bean.getProjectId()).getString("communityName"));
                return bean;
            } catch (Cloud.CloudException e) {
                return null;
            }
        }
    }

    public static class CommunityUserManager {

        /** The signed-in user: the cloud stand-in's user. */
        public CommunityUser getUser() {
            return JSON.toJavaObject(Cloud.getInstance().user(), CommunityUser.class);
        }
    }

    public static CommunitySecurity getCommunitySecurityInstance() {
        return new CommunitySecurity();
    }

    public static class CommunitySecurity extends Business {

        /** A null or empty lastAlarmRecordId asks for the first page. */
        public void getAlarmRecordList(String projectId, String roomId, String lastAlarmRecordId, int pageSize,
                                       final ITuyaCommunityResultCallback<TuyaCommunitySecurityAlarmResponseBean> callback) {
            ApiParams params = new ApiParams("tuya.industry.estate.app.security.alarm.record.list", "1.0");
            params.putPostData("projectId", projectId);
            params.putPostData("roomId", roomId);
            params.putPostData("lastAlarmRecordId", lastAlarmRecordId);
            params.putPostData("pageSize", pageSize);
            asyncRequest(params, TuyaCommunitySecurityAlarmResponseBean.class, new ResultListener<TuyaCommunitySecurityAlarmResponseBean>() {
                @Override
                public void onFailure(BusinessResponse response, TuyaCommunitySecurityAlarmResponseBean result, String apiName) {
                    callback.onFailure(response.getErrorCode(), response.getErrorMsg());
                }

                @Override
                public void onSuccess(BusinessResponse response, TuyaCommunitySecurityAlarmResponseBean result, String apiName) {
                    callback.onSuccess(result);
                }
            });
        }

        public void deleteAlarmRecord(String projectId, String alarmRecordId, final ITuyaCommunityCallback callback) {
            ApiParams params = new ApiParams("tuya.industry.estate.app.security.alarm.record.delete", "1.0");
            params.putPostData("projectId", projectId);
            params.putPostData("alarmRecordId", alarmRecordId);
            asyncRequest(params, Boolean.class, new ResultListener<Boolean>() {
                @Override
                public void onFailure(BusinessResponse response, Boolean result, String apiName) {
                    callback.onFailure(response.getErrorCode(), response.getErrorMsg());
                }

                @Override
                public void onSuccess(BusinessResponse response, Boolean result, String apiName) {
                    callback.onSuccess();
                }
            });
        }
    }
}
