/*
 * Builds the community bottom-tab view and supplies a CommunityHomeFragment for the tab. The icon
 * is CommunityTabConfig's "home" drawable when one exists. Otherwise it uses bundled normal and
 * selected drawables, with the selected one tinted in the theme color. Icon and title are then
 * sized and positioned by overwriting their layout params.
 */
package com.tuya.smart.community.home;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.tuya.smart.api.tab.bar.ITabItemUi;
import com.tuya.smart.community.home.api.AbsCommunityHomeService;
import com.tuya.smart.community.home.fragment.CommunityHomeFragment;

import unnamed.R;
import unnamed.CommunityTabConfig;
import unnamed.TabConfig;

public class CommunityHomeService extends AbsCommunityHomeService {



    @Override
    public View getTabItemView(Context context) {
        ITabItemUi tabItemUi = TabConfig.getInstance().getTabItemUi(context);
        tabItemUi.setTitle(context.getString(R.string.ty_community));
        Drawable tabIconNormal = CommunityTabConfig.getInstance().getTabDrawable(context, "home");
        if (tabIconNormal != null) {
            tabItemUi.setIconDrawable(tabIconNormal);
        } else {
            // mutate gives these drawables their own state, so the color filter below does not
            // change other drawables loaded from the same resource.
            Drawable normal = context.getResources().getDrawable(R.drawable.community_tab_normal).mutate();
            Drawable selected = context.getResources().getDrawable(R.drawable.community_tab_selected).mutate();
            // SRC_ATOP paints the theme color over only the icon's opaque pixels, which keeps its
            // shape.
            selected.setColorFilter(context.getResources().getColor(R.color.ty_theme_color_m1), PorterDuff.Mode.SRC_ATOP);
            tabItemUi.setIconDrawables(normal, selected);
        }

        ImageView iconLayout = tabItemUi.getIconView();
        if (iconLayout != null) {
            // The cast requires FrameLayout.LayoutParams on the icon view; any other params type
            // throws ClassCastException.
            FrameLayout.LayoutParams iconLayoutParams = (FrameLayout.LayoutParams) iconLayout.getLayoutParams();
            iconLayoutParams.width = (int) context.getResources().getDimension(R.dimen.dp_26);
            iconLayoutParams.height = (int) context.getResources().getDimension(R.dimen.dp_26);
            iconLayoutParams.topMargin = (int) context.getResources().getDimension(R.dimen.dp_6);
            iconLayout.setLayoutParams(iconLayoutParams);
        }

        TextView titleLayout = tabItemUi.getTitleView();
        if (titleLayout != null) {
            FrameLayout.LayoutParams titleLayoutParams = (FrameLayout.LayoutParams) titleLayout.getLayoutParams();
            titleLayoutParams.topMargin = (int) context.getResources().getDimension(R.dimen.dp_29);
            titleLayoutParams.bottomMargin = (int) context.getResources().getDimension(R.dimen.dp_6);
            titleLayoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
            titleLayout.setLayoutParams(titleLayoutParams);
            tabItemUi.setTitleColors(context.getResources().getColor(R.color.ty_theme_color_b1_n1), context.getResources().getColor(R.color.ty_theme_color_m1));
        }
        return tabItemUi.getContentView();


    }


    @Override
    public Fragment getHomeFragment() {
        // Returns a new fragment on each call; nothing is cached here.
        return CommunityHomeFragment.newInstance();
    }
}
