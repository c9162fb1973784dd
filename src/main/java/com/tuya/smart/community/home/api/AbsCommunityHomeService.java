/*
 * Contract a home module implements: getTabItemView builds the tab button in a given context, and
 * getHomeFragment supplies the page that tab shows.
 */
package com.tuya.smart.community.home.api;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import unnamed.ApiServiceBase;

/**
 * The community home tab: its button and its page.
 */
public abstract class AbsCommunityHomeService extends ApiServiceBase {

    public abstract View getTabItemView(Context context);

    public abstract Fragment getHomeFragment();
}
