// Stand-in for the host app's tab API: one tab button (icon and title).
package com.tuya.smart.api.tab.bar;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public interface ITabItemUi {

    void setTitle(String title);

    void setIconDrawable(Drawable drawable);

    void setIconDrawables(Drawable normal, Drawable selected);

    ImageView getIconView();

    TextView getTitleView();

    void setTitleColors(int normal, int selected);

    View getContentView();
}
