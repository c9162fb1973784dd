// Stand-in for the host app's tab API: one bottom tab, created and driven by the app's main screen.
package com.tuya.smart.api.tab;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

public abstract class BaseTabWidget {

    /** The tab's button, or null for no tab. */
    public abstract View createTabView(Context context);

    /** The tab's page. */
    public abstract Fragment getFragment();

    public void onTabSelected() {
    }

    public void onTabUnselected() {
    }

    public void onAppIdle() {
    }
}
