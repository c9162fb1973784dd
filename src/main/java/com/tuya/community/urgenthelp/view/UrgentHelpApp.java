/*
 * Routes any urgent help link to the main screen, passing the given bundle on as its extras; url
 * and requestCode are not used.
 */
package com.tuya.community.urgenthelp.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import unnamed.ActivityNavigator;
import unnamed.BaseAppRoute;

public class UrgentHelpApp extends BaseAppRoute {

    @Override
    public void route(Context context, String url, Bundle bundle, int requestCode) {
        ActivityNavigator.startActivity(context, new Intent(context, UrgentHelpMainActivity.class).putExtras(bundle));
    }
}
