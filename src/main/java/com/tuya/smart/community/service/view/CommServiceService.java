package com.tuya.smart.community.service.view;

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
import com.tuya.smart.community.service.api.AbsCommServiceService;
import com.tuya.smart.community.service.view.fragment.ServiceFragment;

import java.lang.ref.WeakReference;

import unnamed.R;
import unnamed.CommunityTabConfig;
import unnamed.TabConfig;

/**
 * Builds the community service tab and supplies its fragment. createTabView gets a tab item from
 * TabConfig and sets its title. It then picks icons: a drawable configured for the "service" key
 * wins; otherwise it uses bundled normal and selected drawables, tinting the selected one with the
 * theme color. Finally it resizes the icon and title views and returns the tab's content view.
 * createFragment just returns a new ServiceFragment.
 */
public class CommServiceService extends AbsCommServiceService {
    /**
     * Static and shared by every instance; each createTabView call overwrites it with the newest
     * tab item. The weak reference lets the tab UI be collected when nothing else holds it.
     */
    public static WeakReference<ITabItemUi> tabRef;

    @Override
    public View createTabView(Context context) {
        ITabItemUi tabVU = TabConfig.getInstance().getTabItemUi(context);

        tabVU.setTitle(context.getString(R.string.ty_community_service_tab));
        tabRef = new WeakReference<>(tabVU);
        // A non-null configured drawable replaces the whole normal/selected pair below.
        Drawable tabDrawable = CommunityTabConfig.getInstance().getTabDrawable(context, "service");
        if (tabDrawable != null) {
            tabVU.setIconDrawable(tabDrawable);
        } else {
            // mutate() gives each drawable its own state, so the color filter set next does not
            // alter other users of the same resource.
            Drawable normal = context.getResources().getDrawable(R.drawable.service_tab_normal).mutate();
            Drawable select = context.getResources().getDrawable(R.drawable.service_tab_select).mutate();
            // Only the selected icon is tinted; SRC_ATOP keeps the icon's shape and replaces its
            // color with the theme color.
            select.setColorFilter(context.getResources().getColor(R.color.ty_theme_color_m1), PorterDuff.Mode.SRC_ATOP);
            tabVU.setIconDrawables(normal, select);
        }
        ImageView iconView = tabVU.getIconView();
        if (iconView != null) {
            // The cast requires the icon to sit in a FrameLayout; another parent type would throw
            // ClassCastException here.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) iconView.getLayoutParams();
            // The icon gets a fixed 26dp square and a 6dp top margin.
            layoutParams.width = (int) context.getResources().getDimension(R.dimen.dp_26);
            layoutParams.height = (int) context.getResources().getDimension(R.dimen.dp_26);
            layoutParams.topMargin = (int) context.getResources().getDimension(R.dimen.dp_6);

            iconView.setLayoutParams(layoutParams);
        }

        TextView titleView = tabVU.getTitleView();
        if (titleView != null) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) titleView.getLayoutParams();
            // The title is pinned bottom-center with a 29dp top and 6dp bottom margin, so it sits
            // below the resized icon.
            layoutParams.topMargin = (int) context.getResources().getDimension(R.dimen.dp_29);
            layoutParams.bottomMargin = (int) context.getResources().getDimension(R.dimen.dp_6);
            layoutParams.gravity = Gravity.BOTTOM| Gravity.CENTER_HORIZONTAL;
            titleView.setLayoutParams(layoutParams);

            // Unselected titles use the b1_n1 theme color; selected titles use m1, the same color
            // that tints the selected icon.
            int normalColor = context.getResources().getColor(R.color.ty_theme_color_b1_n1);
            int selectedColor = context.getResources().getColor(R.color.ty_theme_color_m1);
            tabVU.setTitleColors(normalColor, selectedColor);
        }

        return tabVU.getContentView();
    }

    @Override
    public Fragment createFragment() {
        return ServiceFragment.newInstance();
    }
}
