/*
 * Fluent builder: each setter stores one value and returns the builder, and build makes a fresh
 * centred TextView from whatever was set.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One item of a swipe menu: background, text, text colour and size (-1 is match parent).
 */
public class SwipeMenuItemBuilder {
    private final Context context;
    private int background;
    /**
     * An ARGB colour value, not a resource id; left unset it is 0, which is fully transparent.
     */
    private int textColor;
    private int width;
    private int height;
    /**
     * A string resource id. build passes it to setText(int), which looks it up, so it must name a
     * real string.
     */
    private int text;

    public SwipeMenuItemBuilder(Context context) { this.context = context; }
    public SwipeMenuItemBuilder setBackground(int value) {
        background = value;
        return this;
    }

    public SwipeMenuItemBuilder setTextColor(int value) {
        textColor = value;
        return this;
    }

    public SwipeMenuItemBuilder setWidth(int value) {
        width = value;
        return this;
    }

    public SwipeMenuItemBuilder setHeight(int value) {
        height = value;
        return this;
    }

    public SwipeMenuItemBuilder setText(int value) {
        text = value;
        return this;
    }

    public View build() {
        TextView view = new TextView(context);
        // Width and height go into LinearLayout params in pixels; left unset they stay 0, so the
        // item has no size.
        view.setLayoutParams(new LinearLayout.LayoutParams(width, height));
        view.setGravity(Gravity.CENTER);
        view.setBackgroundResource(background);
        view.setTextColor(textColor);
        view.setText(text);
        return view;
    }
}
