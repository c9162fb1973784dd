/*
 * Implements IUrgentHelpRepository on the SDK's Business request methods, one method per urgent
 * help action. Each call builds ApiParams with params and sends it with asyncRequest for a single
 * result or asyncArrayList for a list. The SDK's ResultListener is adapted to the domain callback.
 * listener turns results into domain types through UrgentHelpConfigMapper, while save and send
 * only report success or failure through done.
 */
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
import java.util.function.Function;

import unnamed.UrgentHelpConfigMapper;

/**
 * Urgent help over the cloud; the SDK's beans go through UrgentHelpConfigMapper.
 */
public class UrgentHelpRepository extends Business implements IUrgentHelpRepository {
    /**
     * Converts the SDK beans; its methods are passed to listener as method references.
     */
    private final UrgentHelpConfigMapper mapper = new UrgentHelpConfigMapper();

    @Override
    public void loadConfig(String communityId, String roomId, ICommunityUrgentHelpResultCallback<UrgentHelpConfig> callback) {
        asyncRequest(params("config.get", communityId, roomId), TuyaCommunityUrgentHelpConfigBean.class, listener(callback, mapper::convertConfig));
    }

    @Override
    public void saveSettings(String communityId, String roomId, List<String> contactIds, List<String> deviceIds, boolean shakeable, boolean toneAllow, ICommunityUrgentHelpCallback callback) {
        // Settings go as extra post fields after projectId and roomId, with keys and values
        // alternating.
        asyncRequest(params("config.save", communityId, roomId, "contactIds", contactIds, "deviceIds", deviceIds,
                "shakeable", shakeable, "toneAllow", toneAllow), Boolean.class, done(callback));
    }

    @Override
    public void loadRecords(String communityId, String roomId, String cursor, int pageSize, ICommunityUrgentHelpResultCallback<UrgentHelpRecordList> callback) {
        asyncRequest(params("record.list", communityId, roomId, "cursor", cursor, "pageSize", pageSize),
                TuyaCommunityUrgentHelpRecordBean.class, listener(callback, mapper::convertRecordList));
    }

    @Override
    public void loadDevices(String communityId, String roomId, long homeId, ICommunityUrgentHelpResultCallback<List<UrgentHelpDeviceBean>> callback) {
        asyncArrayList(params("device.list", communityId, roomId), TuyaCommunityUrgentHelpDeviceBean.class, listener(callback, mapper::convertDevices));
    }

    @Override
    public void submitUrgentHelp(String communityId, String roomId, String deviceId, String latitude, String longitude, ICommunityUrgentHelpCallback callback) {
        asyncRequest(params("send", communityId, roomId, "deviceId", deviceId, "latitude", latitude, "longitude", longitude),
                Boolean.class, done(callback));
    }

    @Override
    public void loadMembers(String communityId, long homeId, ICommunityUrgentHelpResultCallback<ArrayList<HouseMember>> callback) {
        // No room is sent (roomId is null), and Function.identity hands the parsed member list to
        // the callback unchanged.
        asyncArrayList(params("member.list", communityId, null, "homeId", homeId), HouseMember.class, listener(callback, Function.identity()));
    }

    private static ApiParams params(String action, String communityId, String roomId, Object... post) {
        // Every action shares the urgent help API prefix; "send", for example, calls the name
        // ending in urgent.help.send.
        ApiParams params = new ApiParams("tuya.industry.estate.app.urgent.help." + action, "1.0");
        // The community id is posted under the key projectId, and roomId is posted even when null.
        params.putPostData("projectId", communityId);
        params.putPostData("roomId", roomId);
        // post holds alternating keys and values: ("deviceId", d, "latitude", lat) adds two
        // fields. Each even slot must be a String and the length must be even, or the loop throws
        // ClassCastException or ArrayIndexOutOfBoundsException.
        for (int i = 0; i < post.length; i += 2) {
            params.putPostData((String) post[i], post[i + 1]);
        }
        return params;
    }

    private static <T, R> ResultListener<T> listener(final ICommunityUrgentHelpResultCallback<R> callback, final Function<? super T, R> convert) {
        return new ResultListener<T>() {
            @Override
            public void onFailure(BusinessResponse response, T result, String apiName) {
                // Failures forward only the response's error code and message; the result object
                // is dropped.
                callback.onError(response.getErrorCode(), response.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse response, T result, String apiName) {
                // The converter runs on the parsed result before the callback sees it.
                callback.onSuccess(convert.apply(result));
            }
        };
    }

    private static ResultListener<Boolean> done(final ICommunityUrgentHelpCallback callback) {
        return new ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse response, Boolean result, String apiName) {
                callback.onError(response.getErrorCode(), response.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse response, Boolean result, String apiName) {
                // The returned Boolean is ignored: any successful response counts as done,
                // whatever its value.
                callback.onSuccess();
            }
        };
    }
}
