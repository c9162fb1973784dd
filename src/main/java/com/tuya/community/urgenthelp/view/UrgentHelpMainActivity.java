/*
 * Hosts the main help screen: it binds the layout to an UrgentHelpMainViewModel, opens settings
 * from the toolbar, and loads the first record page at creation. As the view model's host it shows
 * and hides the bottom dialog of help choices and supplies the location that is sent with help.
 */
package com.tuya.community.urgenthelp.view;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import unnamed.BR;
import unnamed.BaseActivity;
import unnamed.MainActivityBinding;
import unnamed.R;
import unnamed.UrgentHelpBinding;

public class UrgentHelpMainActivity extends BaseActivity implements UrgentHelpMainViewModel.Host {
    private UrgentHelpMainViewModel viewModel;
    private Dialog choices;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MainActivityBinding binding = DataBindingUtil.setContentView(this, R.layout.community_urgent_help_main_activity);
        initToolbar();
        setTitle(R.string.urgent_help_title);
        setDisplayHomeAsUpEnabled();
        setDisplayRightBlackText(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes this screen's extras on, so settings gets the same project, room and home
                // ids.
                startActivity(new Intent(UrgentHelpMainActivity.this, UrgentHelpSettingActivity.class).putExtras(getIntent()));
            }
        }).setText(R.string.urgent_help_settings);
        // The extras must hold project_id, room_id and a numeric homeId, or the base view model
        // constructor throws.
        viewModel = new UrgentHelpMainViewModel(this, getIntent().getExtras());
        binding.setVariable(BR.urgentHelpMainViewModel, viewModel);
        viewModel.loadRecords(true);
    }

    @Override
    public void showChoices() {
        choices = UrgentHelpBinding.dialog(this, R.layout.community_urgent_help_bottom_dialog, viewModel);
        choices.getWindow().setGravity(Gravity.BOTTOM);
    }

    @Override
    public void hideChoices() {
        // Assumes showChoices ran first; choices holds the last dialog shown.
        choices.dismiss();
    }

    @Override
    public String[] getLocation() {
        // Without fine location permission no lookup is made; with it, only the last known GPS fix
        // is read, and that may be null.
        Location location = checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED ? null
                : ((LocationManager) getSystemService(LOCATION_SERVICE)).getLastKnownLocation(LocationManager.GPS_PROVIDER);
        // No fix yields two empty strings; otherwise each double is written with String.valueOf,
        // so 31.2 becomes "31.2".
        return location == null ? new String[]{"", ""} : new String[]{String.valueOf(location.getLatitude()), String.valueOf(location.getLongitude())};
    }
}
