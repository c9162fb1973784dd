/*
 * Service entry point whose single method opens urgent help from a given activity.
 */
package com.tuya.community.urgenthelp.view.api;

import android.app.Activity;

import unnamed.ApiServiceBase;

/**
 * Urgent help: asks the property company and the household for help at once.
 */
public abstract class AbsCommunityUrgentHelpService extends ApiServiceBase {

    public abstract void startUrgentHelp(Activity activity);
}
