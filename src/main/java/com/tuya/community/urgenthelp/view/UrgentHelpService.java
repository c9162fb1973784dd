/*
 * Starts urgent help by routing to community_urgent_help. It reads the current project and room
 * from the communityRoomInfo preferences and puts the family service's b() value under homeId.
 */
package com.tuya.community.urgenthelp.view;

import android.app.Activity;

import com.tuya.community.urgenthelp.view.api.AbsCommunityUrgentHelpService;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;

import unnamed.AppContext;
import unnamed.InterceptRequest;
import unnamed.PreferenceStore;
import unnamed.WebNavigator;

public class UrgentHelpService extends AbsCommunityUrgentHelpService {

    @Override
    public void startUrgentHelp(Activity activity) {
        PreferenceStore store = new PreferenceStore(activity, "communityRoomInfo");
        AbsFamilyService family = (AbsFamilyService) AppContext.findService(AbsFamilyService.class.getName());
        InterceptRequest request = new InterceptRequest(activity, "community_urgent_help");
        // Missing values become empty strings; homeId is sent as text, which the view model parses
        // as a long.
        request.putExtra("project_id", store.getStringValue("currentProjectId", ""));
        request.putExtra("room_id", store.getStringValue("currentRoomId", ""));
        request.putExtra("homeId", String.valueOf(family.b()));
        WebNavigator.navigate(request);
    }
}
