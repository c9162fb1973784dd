package unnamed;

import android.content.Context;

/**
 * One swipe-menu item: background, text, text colour and size in px (-1 fills the row).
 */
public class SwipeMenuItemBuilder {
    private int background;
    private int text;
    private int textColor;
    private int width;
    private int height;

    public SwipeMenuItemBuilder(Context context) {
    }

    public SwipeMenuItemBuilder setBackground(int drawableRes) {
        background = drawableRes;
        return this;
    }

    public SwipeMenuItemBuilder setText(int stringRes) {
        text = stringRes;
        return this;
    }

    public SwipeMenuItemBuilder setTextColor(int color) {
        textColor = color;
        return this;
    }

    public SwipeMenuItemBuilder setWidth(int px) {
        width = px;
        return this;
    }

    public SwipeMenuItemBuilder setHeight(int px) {
        height = px;
        return this;
    }
}
