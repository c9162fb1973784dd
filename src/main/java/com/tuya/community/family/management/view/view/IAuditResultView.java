/*
 * Callbacks from AuditResultPresenter to HouseAuditStatusActivity: navigation, dialing, audit
 * result display, loading state and toasts.
 */
package com.tuya.community.family.management.view.view;

import android.os.Bundle;

public interface IAuditResultView {
    void navigateToIdentify(Bundle identifyArgs);

    void callPhone(String phone);

    void showAuditResult(boolean fail, String title, String description);

    void showLoading();

    void hideLoading();

    void showToast(String message);
}
