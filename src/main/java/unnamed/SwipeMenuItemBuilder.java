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
    private int textColor;
    private int width;
    private int height;
    private int text;

    public SwipeMenuItemBuilder(Context v) { context = v; }
    public SwipeMenuItemBuilder setBackground(int drawableRes) {
        background = drawableRes;
        return this;
    }

    public SwipeMenuItemBuilder setTextColor(int color) {
        textColor = color;
        return this;
    }

    public SwipeMenuItemBuilder setWidth(int width) {
        this.width = width;
        return this;
    }

    public SwipeMenuItemBuilder setHeight(int height) {
        this.height = height;
        return this;
    }

    public SwipeMenuItemBuilder setText(int stringRes) {
        text = stringRes;
        return this;
    }

    public View build() {
        TextView view = new TextView(context);
        view.setLayoutParams(new LinearLayout.LayoutParams(width, height));
        view.setGravity(Gravity.CENTER);
        view.setBackgroundResource(background);
        view.setTextColor(textColor);
        view.setText(text);
        return view;
    }
}
