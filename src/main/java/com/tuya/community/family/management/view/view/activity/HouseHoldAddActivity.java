/*
 * Collects a new member's name, mobile, member type and role for the house passed as "param_house"
 * and hands them to HouseHoldAddPresenter. The presenter fills the type and role radio groups
 * through the IHouseHoldAddView callbacks. Choosing a limited type asks it for a date picker, and
 * the chosen date comes back through showLimitDate into limitTime. Save builds a remark from the
 * type and date; on success the screen returns RESULT_OK, which makes HouseMemberListActivity
 * rebuild its lists.
 */
package com.tuya.community.family.management.view.view.activity;

import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.tuya.community.family.management.view.view.IHouseHoldAddView;
import com.tuya.community.family.management.view.widget.LinearRadioGroupView;
import com.tuya.community.management.domain.House;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseActivity;
import unnamed.HouseHoldAddPresenter;
import unnamed.MemberGender;
import unnamed.MemberRole;
import unnamed.MemberTypeItem;
import unnamed.OptionLabelProvider;
import unnamed.R;

/**
 * Adds a member to a house: name, mobile, member type (a limited type ends on a chosen date) and the
 * role the operator's own role allows.
 */
public class HouseHoldAddActivity extends BaseActivity implements IHouseHoldAddView {
    private HouseHoldAddPresenter presenter;
    private House house;
    private LinearRadioGroupView<MemberTypeItem> typeGroup;
    private LinearRadioGroupView<Integer> roleGroup;
    /**
     * Chosen end of a limited membership in milliseconds; 0 means no date, and save appends the
     * date text only when it is above 0.
     */
    private long limitTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.family_activity_member_add);
        initToolbar();
        setDisplayHomeAsUpEnabled();
        setTitle(R.string.family_member_add);
        setDisplayRightRedSave(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        }).setText(R.string.save);
        house = getIntent().getParcelableExtra("param_house");
        typeGroup = findViewById(R.id.rg_member_type);
        roleGroup = findViewById(R.id.rg_role);
        presenter = new HouseHoldAddPresenter(this, this);
        // Both loads depend on the house extra: its community id picks the member types, and the
        // operator's own role picks the roles offered.
        presenter.loadMemberTypes(house.getCommunityId());
        presenter.loadRoleOptions(house.getRole());
    }

    private void save() {
        int role = roleGroup.getCheckedItem().getData();
        // The remark starts as the checked type's title; with a limited date, title "T" becomes
        // "T", a space and the text shown in tv_limit_date.
        String remark = typeGroup.getCheckedItem().getTitle();
        if (limitTime > 0) {
            remark += " " + ((TextView) findViewById(R.id.tv_limit_date)).getText();
        }
        // The checked role's value is turned into a title and a role by OptionLabelProvider;
        // gender is always MemberGender.UNKNOWN.
        presenter.addMember(((EditText) findViewById(R.id.et_name)).getText().toString(), "86",
                ((EditText) findViewById(R.id.et_mobile)).getText().toString(), MemberGender.UNKNOWN, OptionLabelProvider.getTitle(role),
                house.getCommunityId(), OptionLabelProvider.role(role), remark);
    }

    @Override
    public void showMemberTypes(List<MemberTypeItem> memberTypes) {
        List<LinearRadioGroupView.RadioItem<MemberTypeItem>> items = new ArrayList<>();
        for (MemberTypeItem type : memberTypes) {
            items.add(new LinearRadioGroupView.RadioItem<>(type.getMemberTypeName(), type, null));
        }
        typeGroup.setOnCheckedChangeListener(new LinearRadioGroupView.OnCheckedChangeListener<MemberTypeItem>() {
            @Override
            public void onItemChecked(LinearRadioGroupView.RadioItem<MemberTypeItem> item, int pos) {
                // Every new type choice clears the previous date and hides its label, so a date
                // picked for a limited type never ends up in the remark of another type.
                limitTime = 0;
                findViewById(R.id.tv_limit_date).setVisibility(View.GONE);
                if ("limited".equals(item.getData().getMemberType())) {
                    // limitTime was just reset, so the picker is always asked with 0.
                    presenter.showLimitDatePicker(item.getData(), limitTime, 0);
                }
            }

            @Override
            public void onNothingChecked() {
            }
        });
        typeGroup.setData(getString(R.string.family_member_type), items);
    }

    @Override
    public void onLoadMemberTypesFailed(String errorCode, String errorMsg) {
        showToast(errorMsg);
    }

    @Override
    public void onAddMemberFailed(String errorCode, String errorMsg) {
        showToast(errorMsg);
    }

    @Override
    public void onMemberAdded(String result) {
        showToast(R.string.family_member_added);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showRoleOptions(List<LinearRadioGroupView.RadioItem<Integer>> options, MemberRole operatorRole) {
        roleGroup.setData(getString(R.string.ty_family_permission_setting), options);
    }

    @Override
    public void showLimitDate(MemberTypeItem typeItem, long limitMillis, int self) {
        // Stores the date for save and shows it formatted as yyyy-MM-dd inside the "valid until"
        // string resource.
        limitTime = limitMillis;
        TextView date = findViewById(R.id.tv_limit_date);
        date.setText(getString(R.string.family_member_valid_until, DateFormat.format("yyyy-MM-dd", limitMillis)));
        date.setVisibility(View.VISIBLE);
    }
}
