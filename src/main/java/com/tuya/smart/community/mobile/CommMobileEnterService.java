package com.tuya.smart.community.mobile;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tuya.smart.community.mobile.api.AbsCommMobileEnterService;
import com.tuya.smart.community.mobile.view.activity.CommMobileActivity;

/**
 * Opens the contact numbers of the project's community.
 */
public class CommMobileEnterService extends AbsCommMobileEnterService {

    @Override
    public void openCommMobile(Context context, String projectId, String homeId) {
        Intent intent = new Intent(context, CommMobileActivity.class).putExtra("project_id", projectId);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
