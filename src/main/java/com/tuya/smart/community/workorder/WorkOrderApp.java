/*
 * Maps a route url to a screen and starts it with the caller's extras. Only an exact
 * "community_choose_pic_preview" opens PicturePreviewActivity; any other url, known or not, opens
 * WorkOrderActivity.
 */
package com.tuya.smart.community.workorder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tuya.smart.community.workorder.view.activity.PicturePreviewActivity;
import com.tuya.smart.community.workorder.view.activity.WorkOrderActivity;

import unnamed.ActivityNavigator;
import unnamed.BaseAppRoute;

/**
 * Routes "community_service_work_order" (extras project_id, room_id) to the work orders and
 * "community_choose_pic_preview" to the picture preview, with the request's extras.
 */
public class WorkOrderApp extends BaseAppRoute {

    @Override
    public void route(Context context, String url, Bundle bundle, int requestCode) {
        Class<?> screen = "community_choose_pic_preview".equals(url) ? PicturePreviewActivity.class : WorkOrderActivity.class;
        ActivityNavigator.startActivity(context, new Intent(context, screen).putExtras(bundle));
    }
}
