/*
 * Builds the neighbor entry of the bottom tab bar and supplies its fragment. When the
 * self-supported mall flag is set, no tab view is created. The icon comes from the community tab
 * config when one exists, otherwise from local drawables with a themed selected state, and the
 * icon and title are then re-laid out. The fragment made by getFragment is kept so tab selection
 * changes can reach it as show and hide calls.
 */
package com.tuya.smart.community.interaction;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.tuya.smart.api.tab.BaseTabWidget;
import com.tuya.smart.api.tab.bar.ITabItemUi;
import com.tuya.smart.community.interaction.fragment.NeighborFragment;

import unnamed.CommunityTabConfig;
import unnamed.R;
import unnamed.TabConfig;

public class CommunityNeighborTabGetter extends BaseTabWidget {
    /**
     * Set only by getFragment, so selection events before that call reach no fragment.
     */
    NeighborFragment neighborFragment;

    @Override
    public View createTabView(Context context) {
        if (context.getResources().getBoolean(R.bool.is_mall_support_self)) {
            // Returning null gives no tab view under the same flag that makes the router open the
            // activity instead.
            return null;
        }
        ITabItemUi tabItemUi = TabConfig.getInstance().getTabItemUi(context);
        tabItemUi.setTitle(context.getString(R.string.ty_community_neighbor));
        Drawable tabDrawable = CommunityTabConfig.getInstance().getTabDrawable(context, "neighbor");
        if (tabDrawable != null) {
            tabItemUi.setIconDrawable(tabDrawable);
        } else {
            // mutate() gives each drawable its own state, so the color filter does not tint other
            // users of the same resource.
            Drawable nomal = context.getResources().getDrawable(R.drawable.neighbor_tab_normal).mutate();
            Drawable selected = context.getResources().getDrawable(R.drawable.neighbor_tab_select).mutate();
            // SRC_ATOP paints the theme color only over the icon's opaque pixels, keeping its
            // shape.
            selected.setColorFilter(context.getResources().getColor(R.color.ty_theme_color_m1), PorterDuff.Mode.SRC_ATOP);
            tabItemUi.setIconDrawables(nomal, selected);
        }
        ImageView iconView = tabItemUi.getIconView();
        if (iconView != null) {
            // The cast assumes the icon's parent is a FrameLayout. The icon becomes 26dp square
            // with a 6dp top margin.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) iconView.getLayoutParams();
            layoutParams.width = (int) context.getResources().getDimension(R.dimen.dp_26);
            layoutParams.height = (int) context.getResources().getDimension(R.dimen.dp_26);
            layoutParams.topMargin = (int) context.getResources().getDimension(R.dimen.dp_6);
            iconView.setLayoutParams(layoutParams);
        }
        TextView titleView = tabItemUi.getTitleView();
        if (titleView != null) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) titleView.getLayoutParams();
            layoutParams.topMargin = (int) context.getResources().getDimension(R.dimen.dp_29);
            layoutParams.bottomMargin = (int) context.getResources().getDimension(R.dimen.dp_6);
            // The title is anchored bottom-center with a 6dp bottom margin and switches between
            // normal and theme colors.
            layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER;
            titleView.setLayoutParams(layoutParams);
            tabItemUi.setTitleColors(context.getResources().getColor(R.color.ty_theme_color_b1_n1), context.getResources().getColor(R.color.ty_theme_color_m1));
        }
        return tabItemUi.getContentView();
    }

    @Override
    public Fragment getFragment() {
        // A new fragment is created on each call and replaces the stored one, so only the latest
        // receives show and hide calls.
        neighborFragment = NeighborFragment.newInstance();
        return neighborFragment;
    }

    @Override
    public void onTabSelected() {
        super.onTabSelected();
        if (null != neighborFragment && neighborFragment instanceof NeighborFragment) {
            neighborFragment.onTabShow();
        }
    }

    @Override
    public void onTabUnselected() {
        super.onTabUnselected();
        if (null != neighborFragment && neighborFragment instanceof NeighborFragment) {
            neighborFragment.onTabHide();
        }
    }
}
