/*
 * Builds a row of equal-width status tabs from a string array and shows one WorkOrderListFragment
 * below them at a time. A tab's index in the array is the status passed to the fragment. Each tap
 * recolours the tabs and swaps in a new fragment for that status with the same project and room.
 */
package com.tuya.smart.community.workorder.view.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tuya.smart.community.workorder.view.fragment.WorkOrderListFragment;

import unnamed.BaseActivity;
import unnamed.R;

/**
 * The user's work orders of a room (extras project_id, room_id): one tab per status, each a
 * WorkOrderListFragment.
 */
public class WorkOrderActivity extends BaseActivity {
    private LinearLayout tabs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_order);
        initToolbar();
        setDisplayHomeAsUpEnabled();
        setTitle(R.string.work_order_title);
        tabs = findViewById(R.id.ll_work_order_tabs);
        String[] names = getResources().getStringArray(R.array.work_order_tabs);
        for (int i = 0; i < names.length; i++) {
            // This copies the loop index so each click listener keeps its own tab's status.
            final int status = i;
            TextView tab = new TextView(this);
            tab.setText(names[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showTab(status);
                }
            });
            // Width 0 with weight 1 gives every tab an equal share of the row.
            tabs.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
        // The screen opens on the first tab, status 0.
        showTab(0);
    }

    private void showTab(int status) {
        // The highlight colour goes to the tab whose index equals status, and all other tabs get
        // the hint colour.
        for (int i = 0; i < tabs.getChildCount(); i++) {
            ((TextView) tabs.getChildAt(i)).setTextColor(getResources().getColor(i == status
                    ? R.color.ty_theme_color_m1 : R.color.work_order_list_hint_text_color2));
        }
        // replace drops the old list fragment, so switching tabs always builds a fresh list
        // instead of keeping the earlier one.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_work_order_list, WorkOrderListFragment.newInstance(
                status, getIntent().getStringExtra("project_id"), getIntent().getStringExtra("room_id"))).commit();
    }
}
