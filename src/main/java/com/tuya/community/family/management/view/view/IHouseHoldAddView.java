/*
 * Callbacks that HouseHoldAddPresenter drives in HouseHoldAddActivity: loaded member types and
 * roles, add results, and the chosen end date of a limited member type in milliseconds, which is
 * kept for the remark.
 */
package com.tuya.community.family.management.view.view;

import com.tuya.community.family.management.view.widget.LinearRadioGroupView;

import java.util.List;

import unnamed.MemberRole;
import unnamed.MemberTypeItem;

public interface IHouseHoldAddView {
    void showMemberTypes(List<MemberTypeItem> memberTypes);

    void onLoadMemberTypesFailed(String errorCode, String errorMsg);

    void onMemberAdded(String result);

    void onAddMemberFailed(String errorCode, String errorMsg);

    void showRoleOptions(List<LinearRadioGroupView.RadioItem<Integer>> options, MemberRole operatorRole);

    void showLimitDate(MemberTypeItem typeItem, long limitMillis, int self);
}
