/*
 * Callbacks for a member list screen: rendering view models, updating one member, error, tip and
 * confirm dialogs, and audit reject and pass feedback. It also covers loading state, a refresh
 * after a delay in milliseconds, and navigation to a member's detail with a Bundle.
 */
package com.tuya.community.family.management.view.view;

import android.os.Bundle;

import com.tuya.community.management.domain.House;
import com.tuya.community.management.domain.HouseMember;

import java.util.List;

import unnamed.HouseMemberViewModel;

public interface IHouseMemberListView {
    void showMembers(List<HouseMemberViewModel> viewModels);

    void updateMember(HouseMember member, boolean offline);

    void showErrorDialog(String errorMessage);

    void showTipDialog(String title);

    void showTitledDialog(String title, String message);

    void showHint(String msg);

    void showConfirmOperateDialog(String title, String message, int position, HouseMember houseMember);

    void showRejectDialog(House house, HouseMember houseMember);

    void showAuditPassToast();

    void showLoading();

    void hideLoading();

    void refreshDelayed(int milliseconds);

    void navigateToDetail(Bundle bundle);
}
