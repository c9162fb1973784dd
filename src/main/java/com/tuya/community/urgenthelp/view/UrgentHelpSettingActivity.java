package com.tuya.community.urgenthelp.view;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.tuya.community.urgenthelp.data.UrgentHelpRepository;

import unnamed.BR;
import unnamed.BaseActivity;
import unnamed.DialogMembersBinding;
import unnamed.R;
import unnamed.SettingActivityBinding;
import unnamed.UrgentHelpRepositoryDelegate;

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
        Bundle extras = getIntent().getExtras();
        viewModel = new HelpSettingViewModel(this, new UrgentHelpRepositoryDelegate(new UrgentHelpRepository()),
                extras.getString("project_id"), extras.getString("room_id"), Long.parseLong(extras.getString("homeId")));
        binding.setVariable(BR.helpSettingViewModel, viewModel);
        viewModel.load();
    }

    @Override
    public void showMembers() {
        DialogMembersBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.community_urgent_help_dialog_members, null, false);
        binding.setVariable(BR.viewModel, viewModel);
        members = new Dialog(this);
        members.setContentView(binding.getRoot());
        members.show();
    }

    @Override
    public void hideMembers() {
        members.dismiss();
    }
}
