// Stand-in for the maker's click tracker: tracking is not rebuilt, so it records nothing.
package com.tuya.android.tracker.core;

import android.view.View;

public class ViewTrackerAgent {

    public static void onClick(View view) {
    }
}
