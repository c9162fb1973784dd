// Stand-in for the maker's click tracker: tracking is not rebuilt, so it records nothing.
package com.tuya.android.tracker.core;

import android.view.View;
import android.widget.CompoundButton;

public class ViewTrackerAgent {

    public static void onClick(View view) {
    }

    public static void onCheckedChanged(CompoundButton button, boolean isChecked) {
    }
}
