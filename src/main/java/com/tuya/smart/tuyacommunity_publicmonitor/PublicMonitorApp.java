/*
 * Starts the public camera list for a route call, copying the whole bundle into the intent's
 * extras so the project and room ids the list needs arrive with it.
 */
package com.tuya.smart.tuyacommunity_publicmonitor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import unnamed.ActivityNavigator;
import unnamed.BaseAppRoute;

/**
 * Route "community_public_monitor" (extras project_id, room_id): the community's public cameras.
 */
public class PublicMonitorApp extends BaseAppRoute {

    @Override
    public void route(Context context, String url, Bundle bundle, int requestCode) {
        ActivityNavigator.startActivity(context, new Intent(context, PublicMonitorActivity.class).putExtras(bundle));
    }
}
