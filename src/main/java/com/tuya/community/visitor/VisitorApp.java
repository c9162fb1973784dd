/*
 * Routes page keys to visitor screens: "visitor_record" opens VisitorRecordActivity and
 * "visitor_generate" opens VisitorInfoActivity, each receiving the caller's params as extras; any
 * other key does nothing.
 */
package com.tuya.community.visitor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.tuya.community.visitor.view.activity.VisitorInfoActivity;
import com.tuya.community.visitor.view.activity.VisitorRecordActivity;

import unnamed.ActivityNavigator;
import unnamed.BaseAppRoute;

public class VisitorApp extends BaseAppRoute {

    @Override
    public void route(Context currentContext, String destinationPage, Bundle params, int flags) {
        Intent intent;
        if (TextUtils.equals("visitor_record", destinationPage)) {
            intent = new Intent(currentContext, VisitorRecordActivity.class);
            intent.putExtras(params);
            // currentContext must be an Activity because it is cast before starting; a
            // non-Activity context throws ClassCastException.
            ActivityNavigator.startActivity((Activity) currentContext, intent, 0, false);

        } else if(TextUtils.equals("visitor_generate", destinationPage)) {
            intent = new Intent(currentContext, VisitorInfoActivity.class);
            intent.putExtras(params);
            ActivityNavigator.startActivity((Activity) currentContext, intent, 0, false);
        }
    }
}
