// Stand-in for the maker's click tracker: each click becomes a "click" event of the stat pipeline,
// written to the app's log table by EventWriter.
package com.tuya.android.tracker.core;

import android.view.View;
import android.widget.CompoundButton;

import com.tuya.smart.statsdk.bean.BigData;

import java.util.HashMap;
import java.util.Map;

import unnamed.EventWriter;

public class ViewTrackerAgent {

    public static void onClick(View view) {
        Map<String, Object> attributes = new HashMap<>();
        attributes.put("page", view.getContext().getClass().getName());
        attributes.put("view", view.getId() == View.NO_ID ? view.getClass().getSimpleName()
                : view.getResources().getResourceEntryName(view.getId()));
        BigData event = new BigData();
        event.setEventID("click");
        event.setAttributes(attributes);
        EventWriter.getInstance().writeEvent(event, null);
    }

    public static void onCheckedChanged(CompoundButton button, boolean isChecked) {
    }
}
