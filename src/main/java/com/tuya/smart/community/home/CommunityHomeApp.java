/*
 * Routes community module URLs to native pages or web views, and keeps an MQTT listener whose
 * registration follows the user's login state. route maps the known service URLs to router targets
 * and handles visual talk, security, urgent help and announcement details in their own branches.
 * Any other URL goes to a web view when it starts with "http", or otherwise to the router with the
 * project, room and home ids attached. The shared static listener turns room audit-change messages
 * into events on the SDK event bus.
 */
package com.tuya.smart.community.home;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.mqtt.ITuyaMqttRetainChannelListener;
import com.tuya.smart.android.mqtt.MqttMessageBean;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.community.home.entity.HomeCheckStateEventModel;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.sdk.bean.DeviceBean;

import unnamed.BaseAppRoute;
import unnamed.InterceptRequest;
import unnamed.WebNavigator;
import unnamed.ServiceManager;
import unnamed.H5ConfigDefaults;
import unnamed.R;
import unnamed.ToastUtils;
import unnamed.PreferenceStore;

public class CommunityHomeApp extends BaseAppRoute {

    @Override
    public void route(Context context, String url, Bundle bundle, int requestCode) {
        // bundle must be non-null. The ids are read here under "project_id" and "room_id", unlike
        // the "projectId" key that routeAnnouncementDetail reads.
        String projectId = bundle.getString("project_id");
        String roomId = bundle.getString("room_id");
        String homeId = bundle.getString("homeId");

        String targetUrl = "";
        boolean isRoute = true;
        // A null url throws NullPointerException here, because a switch on a String calls its
        // hashCode.
        switch (url) {
            case "community_service_visitors":
                //访客
                targetUrl = "visitor_generate";
                isRoute = true;
                break;
            case "community_service_my_car":
                //汽车
                targetUrl = "ty_sq_car_info_module_binding_car_list";
                isRoute = true;
                break;

            case "community_service_door_control":
                //门禁
                targetUrl = "smart_door_main";
                isRoute = true;
                break;

            case "community_service_camera":
                isRoute = true;
                targetUrl = "ROUTER_VISUAL_TALK_DEVICE_LIST";
                break;

            case "community_visual_talk":
                //可视对讲
                routeVisualTalk(context, bundle);
                isRoute = false;
                break;

            case "community_house_security":
            {
                //安全告警
                InterceptRequest request = new InterceptRequest(context, "community_house_security_main");
                request.putExtras(bundle);
                WebNavigator.navigate(request);
                isRoute = false;
            }
                break;

            case "community_urgent_help_home":
                //紧急求助
            {
                InterceptRequest request = new InterceptRequest(context, "community_urgent_help");
                request.putExtras(bundle);
                request.putExtra("project_id", projectId);
                request.putExtra("room_id", roomId);
                request.putExtra("homeId", homeId);
                WebNavigator.navigate(request);
                isRoute = false;
            }
                break;

            case "community_property_detail":
                //物业公告详情
                routeAnnouncementDetail(context, bundle);
                isRoute = false;
                break;

            // Unknown URLs leave isRoute false, so the fallback after the switch treats them as
            // web or router targets.
            default:
                isRoute = false;
                break;

        }

        // The four cases that already navigated inside the switch also set isRoute false. Without
        // this check they would fall into the else branch and navigate a second time with the raw
        // url.
        if (!url.equals("community_visual_talk") && !url.equals("community_house_security")
                && !url.equals("community_urgent_help_home") && !url.equals("community_property_detail")) {
            if (isRoute) {
                if (!TextUtils.isEmpty(targetUrl)) {
                    // None of the mapped targets above start with "http", so they always go
                    // through the router request.
                    if (targetUrl.startsWith("http")) {
                        WebNavigator.openUrl(context, targetUrl);
                    } else {
                        InterceptRequest request = new InterceptRequest(context, targetUrl);
                        WebNavigator.navigate(request);
                    }
                }
            } else {
                // A url starting with "http" opens directly in a web view and the ids are not
                // forwarded. Any other string becomes a router request carrying project_id,
                // room_id and homeId.
                if (url.startsWith("http") || url.startsWith("https")) {
                    WebNavigator.openUrl(context, url);
                    return;
                }
                InterceptRequest request = new InterceptRequest(context, url);
                request.putExtra("project_id", projectId);
                request.putExtra("room_id", roomId);
                request.putExtra("homeId", homeId);
                WebNavigator.navigate(request);
            }
        }

    }

    /**
     * Opens the visual talk page for the pushed devId once the device is known locally. If the
     * cached home data has no such device, it asks the family service to reload the current home
     * and repeats the lookup in the callback. Nothing opens if the device is still missing, the
     * service is not found, or the reload fails; only the failure case writes an error log.
     */
    private void routeVisualTalk(Context context, Bundle bundle) {
        String devId = bundle.getString("devId");
        L.d("CommunityHomeApp", "[routeVisualTalk] ==" + devId);

        DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
        if (deviceBean == null) {

            final AbsFamilyService familyService = (AbsFamilyService) ServiceManager.getInstance().findService(AbsFamilyService.class.getName());
            if (familyService != null)
                familyService.requestCurrentHomeDetail(new ITuyaHomeResultCallback() {
                    @Override
                    public void onSuccess(HomeBean bean) {
                        L.d("CommunityHomeApp", "onSuccess " + bean.getName());
                        DeviceBean mDeviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
                        if (mDeviceBean != null) {
                            L.d("CommunityHomeApp", "mDeviceBean = " + mDeviceBean.getName());
                            InterceptRequest request = new InterceptRequest(context, "VISUAL_TALK_BY_PUSH");
                            request.putExtras(bundle);
                            WebNavigator.navigate(request);
                        }
                    }

                    @Override
                    public void onError(String errorCode, String errorMsg) {
                        L.e("CommunityHomeApp", errorMsg);
                    }
                }, false);
        } else {
            L.d("CommunityHomeApp", "mDeviceBean = " + deviceBean.getName());
            InterceptRequest request = new InterceptRequest(context, "VISUAL_TALK_BY_PUSH");
            request.putExtras(bundle);
            WebNavigator.navigate(request);
        }

    }

    //路由到物业公告详情
    private void routeAnnouncementDetail(Context context, Bundle bundle) {
        // The announcement opens only when its projectId equals the current project stored in the
        // "communityRoomInfo" preferences. A null projectId never equals the stored value, which
        // defaults to an empty string, so it shows the mismatch toast.
        String id = bundle.getString("id");
        String projectId = bundle.getString("projectId");
        PreferenceStore store = new PreferenceStore(context, "communityRoomInfo");
        String currentProjectId = store.getStringValue("currentProjectId", "");
        String currentRoomId = store.getStringValue("currentRoomId", "");
        PreferenceStore communityH5ConfigStore = new PreferenceStore(context, "communityH5ConfigInfo");
        String h5Config = communityH5ConfigStore.getStringValue("currentH5Config", "");

        if (TextUtils.equals(projectId, currentProjectId)) {
            // With id "12", projectId "P1" and stored room "R9", the path appended to the base is
            // "/announcement/announcementDetail/new?id=12&projectId=P1&roomId=R9". The base is the
            // stored H5 config when present, otherwise the default H5 URL.
            String url = TextUtils.isEmpty(h5Config) ?
                    String.format(H5ConfigDefaults.getDefaultH5Url() + "/announcement/announcementDetail/new?id=%s&projectId=%s&roomId=%s", id, projectId, currentRoomId) :
                    String.format(h5Config + "/announcement/announcementDetail/new?id=%s&projectId=%s&roomId=%s", id, projectId, currentRoomId);
            WebNavigator.openUrl(context, url);
        } else {
            ToastUtils.showToast(context, R.string.ty_community_announce_project_not_match);
        }
    }

    @Override
    public void invokeEvent(String event, Bundle bundle) {
        // A bundle with no "login" value reads as false, so it unregisters.
        if (TextUtils.equals(event, "global_user_event")) {
            if (bundle.getBoolean("login")) {
                registerMqttListener();
            } else {
                unregisterMqttListener();
            }
        }
    }

    private void registerMqttListener() {
        TuyaHomeSdk.getMqttChannelInstance().registerMqttRetainChannelListener(mqttListener);
    }

    private void unregisterMqttListener() {
        TuyaHomeSdk.getMqttChannelInstance().unRegisterMqttRetainChannelListener(mqttListener);
    }

    /**
     * Static, so every CommunityHomeApp instance registers and unregisters the same listener
     * object.
     */
    static ITuyaMqttRetainChannelListener mqttListener = new ITuyaMqttRetainChannelListener() {
        @Override
        public void onMessageReceived(MqttMessageBean bean) {
            //0x28
            if (bean.getProtocol() != 40) {
                return;
            }
            JSONObject jsonObject = bean.getData();
            if (null == jsonObject) {
                return;
            }
            // An exception from a malformed payload is printed and the message is dropped. For
            // example, a present but null "data" or "cloudParams" value gives a
            // NullPointerException.
            try {
                handleAuditChange(jsonObject);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        private void handleAuditChange(JSONObject jsonObject) {
            if (!jsonObject.containsKey("data")) {
                return;
            }

            JSONObject dataJsonObject = jsonObject.getJSONObject("data");

            // Requires reqType equal to "auditChange" and a cloudParams entry; other request types
            // post nothing.
            if (dataJsonObject.containsKey("reqType") && "auditChange".equals(dataJsonObject.getString("reqType"))
                    && dataJsonObject.containsKey("cloudParams")) {
                JSONObject paramsObject = dataJsonObject.getJSONObject("cloudParams");
                String roomId = "";

                if (paramsObject.containsKey("roomId")) {
                    roomId = paramsObject.getString("roomId");
                }

                // The event carries an empty string when cloudParams has no roomId.
                TuyaSdk.getEventBus().post(new HomeCheckStateEventModel(roomId));
            }
        }
    };
}
