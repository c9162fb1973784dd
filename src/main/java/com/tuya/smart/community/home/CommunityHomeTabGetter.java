/*
 * A tab widget that finds the community home service through ServiceManager to build its tab view
 * and fragment. It forwards tab selection and app idle events to that fragment. When the service
 * cannot be found, both the view and the fragment are null.
 */
package com.tuya.smart.community.home;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.tuya.smart.api.tab.BaseTabWidget;
import com.tuya.smart.community.home.api.AbsCommunityHomeService;
import com.tuya.smart.community.home.fragment.CommunityHomeFragment;

import unnamed.ServiceManager;

public class CommunityHomeTabGetter extends BaseTabWidget {

    /**
     * Kept so tab callbacks can reach the fragment. It is null until getFragment succeeds.
     */
    Fragment fragment;

    @Override
    public View createTabView(Context context) {
        AbsCommunityHomeService communityHomeService = (AbsCommunityHomeService) ServiceManager.getInstance().findService(AbsCommunityHomeService.class.getName());
        if (communityHomeService != null) {
            return communityHomeService.getTabItemView(context);
        } else {
            return null;
        }
    }

    @Override
    public Fragment getFragment() {
        AbsCommunityHomeService communityHomeService = (AbsCommunityHomeService) ServiceManager.getInstance().findService(AbsCommunityHomeService.class.getName());
        if (communityHomeService != null) {
            // The stored reference is replaced on every call, so the select and idle callbacks
            // reach the most recently created fragment.
            fragment = communityHomeService.getHomeFragment();
            return fragment;
        } else {
            return null;
        }
    }

    @Override
    public void onTabSelected() {
        super.onTabSelected();
        // Fragments of any other type get no status bar or idle call.
        if (null != fragment && fragment instanceof CommunityHomeFragment) {
            ((CommunityHomeFragment) fragment).applyStatusBar();
        }
    }

    @Override
    public void onAppIdle() {
        super.onAppIdle();
        if (null != fragment && fragment instanceof CommunityHomeFragment) {
            ((CommunityHomeFragment) fragment).onIdle();
        }
    }
}
