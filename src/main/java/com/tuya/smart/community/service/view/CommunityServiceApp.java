package com.tuya.smart.community.service.view;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.tuya.smart.community.mobile.api.AbsCommMobileEnterService;

import unnamed.BaseAppRoute;
import unnamed.H5ConfigDefaults;
import unnamed.PreferenceStore;
import unnamed.ServiceManager;
import unnamed.WebNavigator;

/**
 * Routes community service URLs. It reads project and room ids from the bundle and loads the web
 * page base URL from preferences, falling back to a default. It then maps the route name to a type
 * code. Codes 0 to 4 open a web page at a path under that base; code 5 opens the community mobile
 * feature through its entry service. Any other route does nothing.
 */
public class CommunityServiceApp extends BaseAppRoute {
    @Override
    public void route(Context context, String url, Bundle bundle, int requestCode) {


        // The bundle must be non-null; missing keys yield null ids, which String.format below
        // renders as the text "null".
        String projectId = bundle.getString("project_id");
        String roomId = bundle.getString("room_id");
        // Reads key "currentH5Config" from preferences file "communityH5ConfigInfo", with "" as
        // the value when it is absent.
        String configInfo = new PreferenceStore(context, "communityH5ConfigInfo").getStringValue("currentH5Config","");
        if (TextUtils.isEmpty(configInfo)){
            configInfo = H5ConfigDefaults.getDefaultConfig();
        }
        // Stays -1 for any unlisted route, so no case in the second switch matches and the method
        // returns without navigating.
        int type = -1;
        // url must be non-null, since a switch on a null String throws NullPointerException.
        switch (url) {
            case "community_service_survey":
                type = 0;
                break;
            case "community_service_message":
                type = 1;
                break;
            case "community_service_pay":
                type = 2;
                break;
            case "community_service_elevator_control":
                type = 3;
                break;
            case "community_service_environment_info":
                type = 4;
                break;
            case "community_service_comm_mobile":
                type = 5;
                break;
        }

        switch (type) {

            case 0:
                // Example: base "B", projectId "p1", roomId "r2" opens
                // "B/survey?projectId=p1&roomId=r2"; cases 1 to 4 follow the same pattern with
                // other paths.
                WebNavigator.openUrl(context, String.format(configInfo+"/survey?projectId=%s&roomId=%s", projectId, roomId));
                break;
            case 1:
                WebNavigator.openUrl(context, String.format(configInfo+"/announcement/new?projectId=%s&roomId=%s", projectId, roomId));
                break;
            case 2:
                WebNavigator.openUrl(context, String.format(configInfo+"/property/service/pay?projectId=%s&roomId=%s", projectId, roomId));
                break;
            case 3:
                WebNavigator.openUrl(context, String.format(configInfo+"/smart/elevator/call?projectId=%s&roomId=%s", projectId, roomId));
                break;
            case 4:
                WebNavigator.openUrl(context, String.format(configInfo+"/smart/environment?projectId=%s&roomId=%s", projectId, roomId));
                break;
            case 5:
                // Unlike the web routes, this case reads "homeId" from the bundle instead of using
                // roomId, and does nothing if no entry service is registered.
                AbsCommMobileEnterService service = (AbsCommMobileEnterService) ServiceManager.getInstance().getService(AbsCommMobileEnterService.class.getName());
                if (service != null) {
                    service.openCommMobile(context, projectId, bundle.getString("homeId"));
                }
                break;
        }

    }
}
