/*
 * Supplies the profile tab for the tab bar. It builds the tab view from the shared tab
 * configuration with the profile title, icon and two title colours, and also gives the page shown
 * under it.
 */
package com.tuya.smart.personal;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.tuya.smart.api.tab.BaseTabWidget;
import com.tuya.smart.api.tab.bar.ITabItemUi;

import unnamed.R;
import unnamed.TabConfig;

/**
 * The profile tab: the signed-in user and the estate menu.
 */
public class ProfileTabGetter extends BaseTabWidget {

    @Override
    public View createTabView(Context context) {
        ITabItemUi tabItemUi = TabConfig.getInstance().getTabItemUi(context);
        tabItemUi.setTitle(context.getString(R.string.profile_tab_title));
        tabItemUi.setIconDrawable(TabConfig.getInstance().getTabDrawable(context, "profile"));
        tabItemUi.setTitleColors(context.getResources().getColor(R.color.ty_theme_color_b1_n1),
                context.getResources().getColor(R.color.ty_theme_color_m1));
        return tabItemUi.getContentView();
    }

    @Override
    public Fragment getFragment() {
        // It returns a new fragment on every call, so no state carries over between calls.
        return new ProfileFragment();
    }
}
