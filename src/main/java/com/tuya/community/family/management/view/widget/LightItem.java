/*
 * A title-and-extra-text row whose two texts come from the LightItem title and extra XML
 * attributes and can be replaced later. The extra text can show an arrow icon on its right:
 * showArrow, setEditable and setOnClickListener draw it, while clearExtraIcon and setReadOnly
 * remove it.
 */
package com.tuya.community.family.management.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.R;

public class LightItem extends LinearLayout {

    private TextView titleView;
    private TextView extraView;
    private String title;
    private String extra;

    public LightItem(Context context) {
        this(context, null);
    }

    public LightItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LightItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The one- and two-argument constructors pass null attrs, so both strings are null and
        // both texts start empty.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.LightItem,
                defStyleAttr, 0);
        title = ta.getString(R.styleable.LightItem_title);
        extra = ta.getString(R.styleable.LightItem_extra);
        // The typed array is recycled before initView because the values have already been copied
        // into the fields.
        ta.recycle();
        initView();
    }

    private void initView() {
        // With attachToRoot true, the layout's children are added into this LinearLayout, and the
        // returned view is this row.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.family_community_view_light_item, this, true);
        titleView = view.findViewById(R.id.tv_title);
        extraView = view.findViewById(R.id.tv_extra);
        titleView.setText(title);
        extraView.setText(extra);
    }

    public void setTitle(String title) {
        this.title = title;
        this.titleView.setText(this.title);
    }

    public void setExtra(String extra) {
        this.extra = extra;
        this.extraView.setText(this.extra);
    }

    public void setExtraColor(int color) {
        this.extraView.setTextColor(color);
    }

    public void clearExtraIcon() {
        this.extraView.setCompoundDrawables(null, null, null, null);
    }

    /**
     * Read-only removes the arrow and turns off clicking, and setEditable restores both.
     */
    public void setReadOnly() {
        clearExtraIcon();
        setClickable(false);
    }

    public void setEditable() {
        showArrow();
        setClickable(true);
    }

    /**
     * setCompoundDrawables draws a drawable only within its bounds, so the arrow is sized here to
     * dp_7 by dp_13 and placed to the right of the extra text with a dp_8 gap.
     */
    public void showArrow() {
        Drawable drawable = this.getResources().getDrawable(R.drawable.family_arrow);
        drawable.setBounds(new Rect(0, 0, this.getResources().getDimensionPixelSize(R.dimen.dp_7), this.getResources()
                .getDimensionPixelSize(R.dimen.dp_13)));
        this.extraView.setCompoundDrawables(null, null, drawable, null);
        this.extraView.setCompoundDrawablePadding(this.getResources().getDimensionPixelSize(R.dimen.dp_8));
    }

    /**
     * Setting any listener, null included, also shows the arrow by repeating the same steps as
     * showArrow.
     */
    @Override
    public void setOnClickListener(OnClickListener listener) {
        super.setOnClickListener(listener);
        Drawable drawable = this.getResources().getDrawable(R.drawable.family_arrow);
        drawable.setBounds(new Rect(0, 0, this.getResources().getDimensionPixelSize(R.dimen.dp_7), this.getResources()
                .getDimensionPixelSize(R.dimen.dp_13)));
        this.extraView.setCompoundDrawables(null, null, drawable, null);
        this.extraView.setCompoundDrawablePadding(this.getResources().getDimensionPixelSize(R.dimen.dp_8));
    }
}
