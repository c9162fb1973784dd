/*
 * Maps a route url to an activity and starts it with the caller's extras. Only an exact
 * "VISUAL_TALK_BY_PUSH" picks the call screen; every other url, known or not, opens the door-bell
 * list.
 */
package com.tuya.smart.community.visual;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tuya.smart.community.visual.activity.DoorBellListActivity;
import com.tuya.smart.community.visual.activity.VisualTalkCallActivity;

import unnamed.ActivityNavigator;
import unnamed.BaseAppRoute;

/**
 * Routes "ROUTER_VISUAL_TALK_DEVICE_LIST" (the home's door bells) and "VISUAL_TALK_BY_PUSH" (a call).
 */
public class VisualTalkApp extends BaseAppRoute {

    @Override
    public void route(Context context, String url, Bundle bundle, int requestCode) {
        Class<?> target = "VISUAL_TALK_BY_PUSH".equals(url) ? VisualTalkCallActivity.class : DoorBellListActivity.class;
        ActivityNavigator.startActivity(context, new Intent(context, target).putExtras(bundle));
    }
}
