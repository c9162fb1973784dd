package com.tuya.community.urgenthelp.data;

import com.tuya.community.android.urgenthelp.bean.TuyaCommunityUrgentHelpConfigBean;
import com.tuya.community.android.urgenthelp.bean.TuyaCommunityUrgentHelpDeviceBean;
import com.tuya.community.android.urgenthelp.bean.TuyaCommunityUrgentHelpRecordBean;
import com.tuya.community.urgenthelp.domain.bean.HouseMember;
import com.tuya.community.urgenthelp.domain.bean.UrgentHelpConfig;
import com.tuya.community.urgenthelp.domain.bean.UrgentHelpDeviceBean;
import com.tuya.community.urgenthelp.domain.bean.UrgentHelpRecordList;
import com.tuya.community.urgenthelp.domain.callback.ICommunityUrgentHelpCallback;
import com.tuya.community.urgenthelp.domain.callback.ICommunityUrgentHelpResultCallback;
import com.tuya.community.urgenthelp.domain.repository.IUrgentHelpRepository;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;

import java.util.ArrayList;
import java.util.List;

import unnamed.UrgentHelpConfigMapper;

/**
 * Urgent help over the cloud; the community SDK's beans become domain beans through UrgentHelpConfigMapper.
 */
public class UrgentHelpRepository extends Business implements IUrgentHelpRepository {
    private final UrgentHelpConfigMapper mapper = new UrgentHelpConfigMapper();

    @Override
    public void loadConfig(String communityId, String roomId, final ICommunityUrgentHelpResultCallback<UrgentHelpConfig> callback) {
        asyncRequest(params("config.get", communityId, roomId), TuyaCommunityUrgentHelpConfigBean.class, new Listener<TuyaCommunityUrgentHelpConfigBean>(callback) {
            @Override
            public void onSuccess(BusinessResponse response, TuyaCommunityUrgentHelpConfigBean result, String apiName) {
                callback.onSuccess(mapper.convertConfig(result));
            }
        });
    }

    @Override
    public void saveSettings(String communityId, String roomId, List<String> contactIds, List<String> deviceIds, boolean shakeable, boolean toneAllow, ICommunityUrgentHelpCallback callback) {
        ApiParams params = params("config.save", communityId, roomId);
        params.putPostData("contactIds", contactIds);
        params.putPostData("deviceIds", deviceIds);
        params.putPostData("shakeable", shakeable);
        params.putPostData("toneAllow", toneAllow);
        asyncRequest(params, Boolean.class, done(callback));
    }

    @Override
    public void loadRecords(String communityId, String roomId, String cursor, int pageSize, final ICommunityUrgentHelpResultCallback<UrgentHelpRecordList> callback) {
        ApiParams params = params("record.list", communityId, roomId);
        params.putPostData("cursor", cursor);
        params.putPostData("pageSize", pageSize);
        asyncRequest(params, TuyaCommunityUrgentHelpRecordBean.class, new Listener<TuyaCommunityUrgentHelpRecordBean>(callback) {
            @Override
            public void onSuccess(BusinessResponse response, TuyaCommunityUrgentHelpRecordBean result, String apiName) {
                callback.onSuccess(mapper.convertRecordList(result));
            }
        });
    }

    @Override
    public void loadDevices(String communityId, String roomId, long homeId, final ICommunityUrgentHelpResultCallback<List<UrgentHelpDeviceBean>> callback) {
        asyncArrayList(params("device.list", communityId, roomId), TuyaCommunityUrgentHelpDeviceBean.class, new Listener<ArrayList<TuyaCommunityUrgentHelpDeviceBean>>(callback) {
            @Override
            public void onSuccess(BusinessResponse response, ArrayList<TuyaCommunityUrgentHelpDeviceBean> result, String apiName) {
                callback.onSuccess(mapper.convertDevices(result));
            }
        });
    }

    @Override
    public void submitUrgentHelp(String communityId, String roomId, String deviceId, String latitude, String longitude, ICommunityUrgentHelpCallback callback) {
        ApiParams params = params("send", communityId, roomId);
        params.putPostData("deviceId", deviceId);
        params.putPostData("latitude", latitude);
        params.putPostData("longitude", longitude);
        asyncRequest(params, Boolean.class, done(callback));
    }

    @Override
    public void loadMembers(String communityId, long homeId, final ICommunityUrgentHelpResultCallback<ArrayList<HouseMember>> callback) {
        ApiParams params = params("member.list", communityId, null);
        params.putPostData("homeId", homeId);
        asyncArrayList(params, HouseMember.class, new Listener<ArrayList<HouseMember>>(callback) {
            @Override
            public void onSuccess(BusinessResponse response, ArrayList<HouseMember> result, String apiName) {
                callback.onSuccess(result);
            }
        });
    }

    private static ApiParams params(String action, String communityId, String roomId) {
        ApiParams params = new ApiParams("tuya.industry.estate.app.urgent.help." + action, "1.0");
        params.putPostData("projectId", communityId);
        params.putPostData("roomId", roomId);
        return params;
    }

    private static ResultListener<Boolean> done(final ICommunityUrgentHelpCallback callback) {
        return new ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse response, Boolean result, String apiName) {
                callback.onError(response.getErrorCode(), response.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse response, Boolean result, String apiName) {
                callback.onSuccess();
            }
        };
    }

    private abstract static class Listener<T> implements ResultListener<T> {
        private final ICommunityUrgentHelpResultCallback<?> callback;

        Listener(ICommunityUrgentHelpResultCallback<?> callback) {
            this.callback = callback;
        }

        @Override
        public void onFailure(BusinessResponse response, T result, String apiName) {
            callback.onError(response.getErrorCode(), response.getErrorMsg());
        }
    }
}
