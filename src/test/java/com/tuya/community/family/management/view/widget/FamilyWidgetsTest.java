/*
 * Checks LightItem's editable and read-only states, and the checking rules of
 * LinearRadioGroupView, on views built from the application context without any activity.
 */
package com.tuya.community.family.management.view.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.R;

/**
 * The family screens' row and radio-group widgets.
 */
@RunWith(RobolectricTestRunner.class)
public class FamilyWidgetsTest {

    @Test
    public void aLightItemIsEditableOrReadOnlyAndARadioGroupChecksOnlyItsEnabledRows() {
        LightItem item = new LightItem(RuntimeEnvironment.getApplication());
        TextView extra = item.findViewById(R.id.tv_extra);
        // Editable shows a right-side drawable and makes the row clickable. Read-only removes
        // both.
        item.setEditable();
        assertNotNull(extra.getCompoundDrawables()[2]);
        assertTrue(item.isClickable());
        item.setReadOnly();
        assertNull(extra.getCompoundDrawables()[2]);
        assertFalse(item.isClickable());

        LinearRadioGroupView<Integer> group = new LinearRadioGroupView<>(RuntimeEnvironment.getApplication());
        final List<Integer> checked = new ArrayList<>();
        group.setOnCheckedChangeListener(new LinearRadioGroupView.OnCheckedChangeListener<Integer>() {
            @Override
            public void onItemChecked(LinearRadioGroupView.RadioItem<Integer> item, int pos) {
                checked.add(item.getData());
            }

            @Override
            public void onNothingChecked() {
                checked.add(null);
            }
        });
        // The first item, built with the extra false argument, is a disabled row. The initial
        // check index 0 points at it, so nothing gets checked, and onNothingChecked records null.
        group.setDataAndCheck("Role", Arrays.asList(new LinearRadioGroupView.RadioItem<>("Owner", 2, null, false),
                new LinearRadioGroupView.RadioItem<>("Member", 0, "Uses the house")), 0);
        ViewGroup rows = group.findViewById(R.id.ll_check_group);
        assertEquals(-1, group.getCheckedPos());
        // A disabled row gets no click listener at all.
        assertFalse(rows.getChildAt(0).hasOnClickListeners());
        // Tapping the enabled row checks it, selects its icon and reports its data, 0. The
        // listener has therefore seen null and then 0.
        rows.getChildAt(1).performClick();
        assertEquals(Integer.valueOf(0), group.getCheckedItem().getData());
        assertTrue(rows.getChildAt(1).findViewById(R.id.iv_check_icon).isSelected());
        assertEquals(Arrays.asList(null, 0), checked);
    }

    @Test
    public void aRadioGroupSetAgainShowsOnlyTheNewRows() {
        LinearRadioGroupView<Integer> group = new LinearRadioGroupView<>(RuntimeEnvironment.getApplication());
        // An empty item list hides the whole group.
        group.setData("Role", new ArrayList<LinearRadioGroupView.RadioItem<Integer>>());
        assertEquals(View.GONE, group.getVisibility());
        group.setDataAndCheck("Role", Arrays.asList(new LinearRadioGroupView.RadioItem<>("Owner", 2, null),
                new LinearRadioGroupView.RadioItem<>("Member", 0, null)), 1);
        // Setting data again replaces the rows instead of adding to them. Two rows remain, only
        // the new index 0 is selected, and the group is visible again.
        group.setDataAndCheck("Role", Arrays.asList(new LinearRadioGroupView.RadioItem<>("Admin", 1, null),
                new LinearRadioGroupView.RadioItem<>("Member", 0, null)), 0);
        ViewGroup rows = group.findViewById(R.id.ll_check_group);
        assertEquals(View.VISIBLE, group.getVisibility());
        assertEquals(2, rows.getChildCount());
        assertTrue(rows.getChildAt(0).findViewById(R.id.iv_check_icon).isSelected());
        assertFalse(rows.getChildAt(1).findViewById(R.id.iv_check_icon).isSelected());
    }
}
