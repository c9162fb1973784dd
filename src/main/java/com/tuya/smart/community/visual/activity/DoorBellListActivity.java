/*
 * Lists the names of every device in the current home, read from TuyaHomeSdk's data, and opens
 * DoorBellCameraPanelActivity with the tapped device's devId. The list is built once in onCreate
 * and is not refreshed.
 */
package com.tuya.smart.community.visual.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.List;

import unnamed.AppContext;
import unnamed.BaseActivity;
import unnamed.R;

/**
 * The door bells of the current home; one opens its camera panel.
 */
public class DoorBellListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_door_bell_list);
        initToolbar();
        setDisplayHomeAsUpEnabled();
        setTitle(R.string.community_door_bell_list_title);
        AbsFamilyService family = (AbsFamilyService) AppContext.findService(AbsFamilyService.class.getName());
        // The result of the family service's b() is passed as the home id.
        final List<DeviceBean> devices = TuyaHomeSdk.getDataInstance().getHomeDeviceList(family.b());
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        // Names are added in the same order as devices, so a row's position indexes the same
        // DeviceBean on click.
        for (DeviceBean device : devices) {
            adapter.add(device.getName());
        }
        ListView list = findViewById(R.id.lv_door_bells);
        // The empty view shows when the home has no devices.
        list.setEmptyView(findViewById(R.id.tv_empty));
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> startActivity(new Intent(this, DoorBellCameraPanelActivity.class)
                .putExtra("devId", devices.get(position).getDevId())));
    }
}
