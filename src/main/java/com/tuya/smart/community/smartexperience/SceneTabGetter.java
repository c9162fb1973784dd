/*
 * Supplies the scene tab to the tab bar. Its button is built from the shared tab item UI with the
 * scene title, the "scene" icon and two title colours. Its page is a new SceneListFragment.
 */
package com.tuya.smart.community.smartexperience;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.tuya.smart.api.tab.BaseTabWidget;
import com.tuya.smart.api.tab.bar.ITabItemUi;
import com.tuya.smart.community.smartexperience.fragment.SceneListFragment;

import unnamed.CommunityTabConfig;
import unnamed.R;
import unnamed.TabConfig;

/**
 * The scene tab: its button and its page, the scene list.
 */
public class SceneTabGetter extends BaseTabWidget {

    @Override
    public View createTabView(Context context) {
        ITabItemUi tab = TabConfig.getInstance().getTabItemUi(context);
        tab.setTitle(context.getString(R.string.community_smart_scene_tab));
        // The icon is looked up by the key "scene" in the community tab configuration, not taken
        // from resources directly.
        tab.setIconDrawable(CommunityTabConfig.getInstance().getTabDrawable(context, "scene"));
        tab.setTitleColors(context.getResources().getColor(R.color.ty_theme_color_b1_n1),
                context.getResources().getColor(R.color.ty_theme_color_m1));
        return tab.getContentView();
    }

    @Override
    public Fragment getFragment() {
        // Each call builds a new fragment, and no instance is kept here.
        return new SceneListFragment();
    }
}
