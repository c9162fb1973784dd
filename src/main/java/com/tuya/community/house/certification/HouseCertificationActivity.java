/*
 * Lets the user apply to be recognised in one of their houses. On create it offers owner or member
 * as roles and loads houses through HouseRemoteSource into a radio group, pre-checking the house
 * whose id matches the "identify_house_id" extra. The submit button sends the house id, name and
 * role to source.certify with this activity as callback. Success returns RESULT_OK and closes the
 * screen; failure shows the error in a toast.
 */
package com.tuya.community.house.certification;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.tuya.community.family.management.view.widget.LinearRadioGroupView;
import com.tuya.community.management.domain.House;
import com.tuya.community.management.domain.callback.ICommunityFamilyResultCallback;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseActivity;
import unnamed.HouseRemoteSource;
import unnamed.MemberRole;
import unnamed.R;
import unnamed.MemberUtils;

/**
 * House certification: the applicant picks one of the community's houses (the one of the
 * "identify_house_id" extra first), gives their name and role, and applies to the property.
 */
public class HouseCertificationActivity extends BaseActivity implements ICommunityFamilyResultCallback<Boolean> {
    private final HouseRemoteSource source = new HouseRemoteSource();
    private LinearRadioGroupView<String> houseGroup;
    private LinearRadioGroupView<Integer> roleGroup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.family_activity_certification);
        initToolbar();
        setDisplayHomeAsUpEnabled();
        setTitle(R.string.family_certification_title);
        setDisplayRightRedSave(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (houseGroup.getCheckedItem() == null) {
                    // Nothing is sent until a house is checked, for example while the house list
                    // is still loading or came back empty.
                    return;
                }
                source.certify(houseGroup.getCheckedItem().getData(), ((EditText) findViewById(R.id.et_name)).getText().toString(),
                        roleGroup.getCheckedItem().getData(), HouseCertificationActivity.this);
            }
        }).setText(R.string.family_certification_submit);
        houseGroup = findViewById(R.id.rg_house);
        roleGroup = findViewById(R.id.rg_role);
        List<LinearRadioGroupView.RadioItem<Integer>> roles = new ArrayList<>();
        for (MemberRole role : new MemberRole[]{MemberRole.OWNER, MemberRole.MEMBER}) {
            // Each role is shown by its display name and carries its numeric value, which certify
            // receives.
            roles.add(new LinearRadioGroupView.RadioItem<>(MemberUtils.getRoleName(role), role.getValue(), null));
        }
        roleGroup.setData(getString(R.string.family_certification_role), roles);
        source.getHouses("house.rooms", new ICommunityFamilyResultCallback<List<House>>() {
            @Override
            public void onSuccess(List<House> houses) {
                List<LinearRadioGroupView.RadioItem<String>> items = new ArrayList<>();
                int checked = 0;
                for (House house : houses) {
                    if (house.getHouseId().equals(getIntent().getStringExtra("identify_house_id"))) {
                        // checked is the index the item is about to take: with houses A, B, C and
                        // the extra naming B it becomes 1. Without a match or an extra
                        // (getStringExtra gives null, which equals no id) the first house stays
                        // checked, and with duplicate matches the last one wins.
                        checked = items.size();
                    }
                    // The subtitle joins the community name and the address with a space.
                    items.add(new LinearRadioGroupView.RadioItem<>(house.getHouseName(), house.getHouseId(), house.getCommunityName() + " " + house.getAddress()));
                }
                houseGroup.setDataAndCheck(getString(R.string.family_certification_house), items, checked);
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                showToast(errorMsg);
            }
        });
    }

    @Override
    public void onSuccess(Boolean submitted) {
        showToast(R.string.family_certification_submitted);
        // RESULT_OK tells the screen that started this one, such as HouseAuditStatusActivity, that
        // an application went through.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onError(String errorCode, String errorMsg) {
        showToast(errorMsg);
    }
}
