/*
 * Callbacks for a house list screen: showing house view models, navigating with a Bundle to
 * members or audit status, delete and move-out confirmations and their results, and a loading
 * indicator.
 */
package com.tuya.community.family.management.view.view;

import android.os.Bundle;

import com.tuya.community.management.domain.House;

import java.util.List;

import unnamed.HouseViewModel;

public interface IHouseListView {
    void showHouses(List<HouseViewModel> houses);

    void navigateToMembers(Bundle bundle);

    void navigateToAuditStatus(Bundle bundle);

    void showDeleteDialog(House house);

    void showMoveOutDialog(House house);

    void showMoveOutAlert();

    void showMoveOutResult(boolean result, String errorMsg);

    void showDeleteResult(boolean result, String errorMsg);

    void showLoading();

    void hideLoading();
}
