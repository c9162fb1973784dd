/*
 * Route handler: route ignores urlPath and requestCode and opens the alarm-record screen with
 * values from the bundle.
 */
package com.tuya.smart.community.house.security

import android.app.Activity
import android.content.Context
import android.os.Bundle

import com.tuya.smart.community.house.security.view.activity.CommunityHouseSecurityAlarmRecordActivity

import unnamed.BaseAppRoute

/**
 * The house-security route: "community_house_security_main" opens the alarm records of the
 * forwarded project and room.
 */
class HouseSecurityApp : BaseAppRoute() {
    override fun route(context: Context?, urlPath: String?, bundle: Bundle?, requestCode: Int) {
        // With no bundle both ids are null and house_hold falls back to false; the context must be
        // an Activity for the cast.
        CommunityHouseSecurityAlarmRecordActivity.start(context as Activity, bundle?.getString("project_id"),
                bundle?.getString("room_id"), bundle?.getBoolean("house_hold") ?: false)
    }
}
