/*
 * Abstract contract a dashboard module implements: init receives the hosting activity, createView
 * builds its view with the same inflater, parent and attach arguments as LayoutInflater.inflate,
 * and refreshHome reloads it for a given home id.
 */
package com.tuya.smart.community.dashboard.api;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import unnamed.ApiServiceBase;

/**
 * The dashboard section at the top of the community home, when a dashboard module is registered.
 */
public abstract class AbsDashboardService extends ApiServiceBase {

    public abstract void init(Activity activity);

    public abstract View createView(LayoutInflater inflater, ViewGroup parent, boolean attachToParent);

    public abstract void refreshHome(long homeId);
}
