/*
 * Hosts two HouseMemberListFragment instances for the house passed as "param_house", one per tab,
 * in the same container, and switches by showing one and hiding the other. Owners and
 * administrators get an add button that opens HouseHoldAddActivity; a RESULT_OK from it rebuilds
 * both fragments so the new member appears.
 */
package com.tuya.community.family.management.view.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import com.tuya.community.family.management.view.view.fragment.HouseMemberListFragment;
import com.tuya.community.management.domain.House;

import unnamed.BaseActivity;
import unnamed.ClickUtils;
import unnamed.MemberRole;
import unnamed.R;

/**
 * A house's members and its applications, on two tabs; an owner or administrator may add a member.
 */
public class HouseMemberListActivity extends BaseActivity {
    private House house;
    /**
     * Index 0 is the members tab and index 1 the applications tab; showLists replaces the whole
     * array.
     */
    private HouseMemberListFragment[] lists;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.family_activity_house_member_list);
        initToolbar();
        setDisplayHomeAsUpEnabled();
        house = getIntent().getParcelableExtra("param_house");
        setTitle(house.getHouseName());
        View add = findViewById(R.id.btn_member_add);
        // Only an owner or administrator of the house sees the add button.
        add.setVisibility(house.getRole() == MemberRole.OWNER || house.getRole() == MemberRole.ADMIN ? View.VISIBLE : View.GONE);
        ClickUtils.setOnClickListener(add, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast picks the Parcelable putExtra overload, since House is also
                // Serializable and the call would otherwise be ambiguous.
                startActivityForResult(new Intent(HouseMemberListActivity.this, HouseHoldAddActivity.class).putExtra("param_house", (Parcelable) house), 1);
            }
        });
        showLists();
        bindTab(R.id.tv_tab_members, 0);
        bindTab(R.id.tv_tab_applications, 1);
        findViewById(R.id.tv_tab_members).setSelected(true);
    }

    private void showLists() {
        if (lists != null) {
            // Old fragments release their presenters before they are dropped.
            lists[0].releasePresenter();
            lists[1].releasePresenter();
        }
        lists = new HouseMemberListFragment[]{HouseMemberListFragment.newInstance(0, house), HouseMemberListFragment.newInstance(1, house)};
        // replace clears every fragment in fl_members, then the applications list is added hidden;
        // commitNow applies this at once, so the tab listeners never see a half-built pair.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_members, lists[0]).add(R.id.fl_members, lists[1])
                .hide(lists[1]).commitNow();
    }

    private void bindTab(final int id, final int index) {
        ClickUtils.setOnClickListener(findViewById(id), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                findViewById(R.id.tv_tab_members).setSelected(index == 0);
                findViewById(R.id.tv_tab_applications).setSelected(index == 1);
                // The listener reads lists at click time, so it follows arrays rebuilt by
                // showLists; index 1, for example, shows lists[1] and hides lists[0], the members
                // list.
                getSupportFragmentManager().beginTransaction().show(lists[index]).hide(lists[1 - index]).commitNow();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            showLists();
        }
    }
}
