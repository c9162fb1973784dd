/*
 * Abstract service contract that supplies the community service tab: its tab view and the fragment
 * shown for it.
 */
package com.tuya.smart.community.service.api;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import unnamed.ApiServiceBase;

public abstract class AbsCommServiceService extends ApiServiceBase {
    /**
     * Implementations return the tab's content view, built from the given context.
     */
    public abstract View createTabView(Context context);

    public abstract Fragment createFragment();
}
