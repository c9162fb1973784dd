/*
 * Hosts the settings screen: it binds the layout to a HelpSettingViewModel, wires the toolbar text
 * to save, and starts loading at creation. As host it opens and closes the member picker dialog
 * when the view model asks; Activity's own finish satisfies the host's finish.
 */
package com.tuya.community.urgenthelp.view;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import unnamed.BR;
import unnamed.BaseActivity;
import unnamed.R;
import unnamed.SettingActivityBinding;
import unnamed.UrgentHelpBinding;

public class UrgentHelpSettingActivity extends BaseActivity implements HelpSettingViewModel.Host {
    private HelpSettingViewModel viewModel;
    private Dialog members;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SettingActivityBinding binding = DataBindingUtil.setContentView(this, R.layout.community_urgent_help_setting_activity);
        initToolbar();
        setTitle(R.string.urgent_help_settings);
        setDisplayHomeAsUpEnabled();
        setDisplayRightBlackText(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.save();
            }
        }).setText(R.string.urgent_help_save);
        // The extras come from the main screen's intent and must hold the ids the view model
        // reads.
        viewModel = new HelpSettingViewModel(this, getIntent().getExtras());
        binding.setVariable(BR.helpSettingViewModel, viewModel);
        viewModel.load();
    }

    @Override
    public void showMembers() {
        members = UrgentHelpBinding.dialog(this, R.layout.community_urgent_help_dialog_members, viewModel);
    }

    @Override
    public void hideMembers() {
        // Dismisses the dialog from the last showMembers call, which must have run first.
        members.dismiss();
    }
}
