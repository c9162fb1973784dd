/*
 * Binds two switch rows of the estate menu adapter one at a time and toggles each row's switch.
 * The toggle listener must report each item with the state the switch ends in. Binding must not
 * fire the listener; only user toggles do.
 */
package com.tuya.smart.personal.estate_delegate.adapter;

import static org.junit.Assert.assertEquals;

import android.widget.CompoundButton;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.tuyasmart.stencil.bean.MenuBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.R;

@RunWith(RobolectricTestRunner.class)
public class EstateMenuListAdapterTest {

    @Test
    public void switchRowsReportTheirToggles() {
        EstateMenuListAdapter adapter = new EstateMenuListAdapter(RuntimeEnvironment.getApplication());
        MenuBean on = new MenuBean("on", "On", "", false, 1);
        MenuBean off = new MenuBean("off", "Off", "", false, 2);
        adapter.setMenuList(Arrays.asList(on, off));
        final List<Object> toggles = new ArrayList<>();
        adapter.setSwitchButtonCheckedListener(new EstateMenuListAdapter.OnSwitchButtonCheckedListener() {
            @Override
            public void onSwitchChanged(MenuBean item, boolean isChecked) {
                toggles.add(item);
                toggles.add(isChecked);
            }
        });
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        // A fresh holder is created for each position so the state of one row cannot carry over to
        // the other.
        for (int i = 0; i < 2; i++) {
            RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, 0);
            adapter.onBindViewHolder(holder, i);
            ((CompoundButton) holder.itemView.findViewById(R.id.sb_subtitle)).toggle();
        }
        // Binding a checked item to a fresh, unchecked row reports nothing; only the toggles do.
        assertEquals(Arrays.asList(on, false, off, true), toggles);
    }
}
