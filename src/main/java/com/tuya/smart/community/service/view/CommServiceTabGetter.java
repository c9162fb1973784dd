package com.tuya.smart.community.service.view;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.tuya.smart.api.tab.BaseTabWidget;
import com.tuya.smart.community.service.api.AbsCommServiceService;
import com.tuya.smart.community.service.view.fragment.ServiceFragment;

import java.lang.ref.WeakReference;

import unnamed.ServiceManager;

/**
 * Tab widget that fetches the community service tab's view and fragment from whichever
 * AbsCommServiceService is registered with ServiceManager. It returns null when no service is
 * registered. It keeps the last fragment it created so that selecting the tab can refresh a
 * ServiceFragment.
 */
public class CommServiceTabGetter extends BaseTabWidget {

    /**
     * Both fields point to the fragment from the latest getFragment call; onTabSelected reads only
     * the weak one.
     */
    private WeakReference<Fragment> fragmentRef;
    private Fragment fragment;

    @Override
    public View createTabView(Context context) {
        AbsCommServiceService service = (AbsCommServiceService) ServiceManager.getInstance().getService(AbsCommServiceService.class.getName());
        if (service != null) {
            return service.createTabView(context);
        }
        return null;
    }

    @Override
    public Fragment getFragment() {
        AbsCommServiceService service = (AbsCommServiceService) ServiceManager.getInstance().getService(AbsCommServiceService.class.getName());
        if (service != null) {
            // Each call asks the service for a new fragment and replaces both stored references.
            fragment = service.createFragment();
            fragmentRef = new WeakReference<>(fragment);
            return fragment;
        }
        return null;
    }

    @Override
    public void onTabSelected() {
        super.onTabSelected();
        // fragmentRef is set only in getFragment, so that must have run before the tab is
        // selected.
        Fragment fragment = fragmentRef.get();
        if (fragment != null && fragment instanceof ServiceFragment) {
            ((ServiceFragment) fragment).refresh();
        }
    }
}
