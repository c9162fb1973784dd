// Stand-in for the maker's UI kit: its on/off switch, a plain CompoundButton drawn by its back drawable.
package com.tuya.smart.uispecs.component;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.CompoundButton;

public class SwitchButton extends CompoundButton {

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBackDrawable(Drawable drawable) {
        setBackground(drawable);
    }
}
