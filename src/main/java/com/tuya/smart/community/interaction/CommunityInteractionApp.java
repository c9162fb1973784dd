/*
 * Routes the "community_interaction_main" URL. When the self-supported mall flag is set, it opens
 * the main interaction activity with the caller's extras. Otherwise it sends the user to the home
 * tab, keyed "ty_comm_neighbor". Other URLs do nothing.
 */
package com.tuya.smart.community.interaction;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tuya.smart.community.interaction.activity.InteractionMainActivity;

import unnamed.ActivityNavigator;
import unnamed.BaseAppRoute;
import unnamed.InterceptRequest;
import unnamed.R;
import unnamed.WebNavigator;

public class CommunityInteractionApp extends BaseAppRoute {

    @Override
    public void route(Context context, String url, Bundle bundle, int requestCode) {
        switch (url) {
            case "community_interaction_main": {
                if (context.getResources().getBoolean(R.bool.is_mall_support_self)) {
                    Intent intent = new Intent(context, InteractionMainActivity.class);
                    intent.putExtras(bundle);
                    // The context is cast to Activity, so this route must be called from an
                    // activity context.
                    ActivityNavigator.startActivity((Activity) context, intent, 0, false);
                } else {
                    //拦截到tab
                    InterceptRequest request = new InterceptRequest(context, "home");
                    // The caller's bundle is changed in place and reused as the request extras, so
                    // it must not be null on this path.
                    bundle.putString("tab", "ty_comm_neighbor");
                    request.setExtras(bundle);
                    WebNavigator.navigate(request);
                }

            }
            break;
            default:
        }
    }
}
