/*
 * Implements the community contact entry by launching the contact list screen for a project.
 */
package com.tuya.smart.community.mobile;

import android.content.Context;
import android.content.Intent;

import com.tuya.smart.community.mobile.api.AbsCommMobileEnterService;
import com.tuya.smart.community.mobile.view.activity.CommMobileActivity;

import unnamed.ActivityNavigator;

/**
 * Opens the contact numbers of the project's community.
 */
public class CommMobileEnterService extends AbsCommMobileEnterService {

    @Override
    public void openCommMobile(Context context, String projectId, String homeId) {
        // Only projectId travels, as the "project_id" extra the screen reads, and homeId is not
        // passed on.
        ActivityNavigator.startActivity(context, new Intent(context, CommMobileActivity.class).putExtra("project_id", projectId));
    }
}
