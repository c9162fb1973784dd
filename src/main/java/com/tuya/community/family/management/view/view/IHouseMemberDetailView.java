/*
 * Callbacks for a member detail screen, which shows the member with the clicked and operating
 * members. It offers permission, transfer, remove and reject dialogs, reports an audit pass and
 * can close itself.
 */
package com.tuya.community.family.management.view.view;

import com.tuya.community.management.domain.House;
import com.tuya.community.management.domain.HouseMember;

import java.util.List;

import unnamed.HouseMemberViewModel;
import unnamed.MemberRole;

public interface IHouseMemberDetailView {
    void showMemberInfo(HouseMemberViewModel member, HouseMember clicked, HouseMember operator, boolean isCurrentSetting);

    void showPermissionDialog(List<MemberRole> roles, HouseMember clicked);

    void showTransferDialog(HouseMember member);

    void showRemoveDialog(HouseMember member);

    void showRejectDialog(House house, HouseMember member);

    void showAuditPassToast();

    void showToast(String message);

    void finish();
}
