package com.tuya.community.family.management.view.view;

import android.os.Bundle;

public interface IAuditResultView {
    void a(Bundle identifyArgs);

    void a(String phone);

    void a(boolean fail, String title, String description);

    void showLoading();

    void hideLoading();

    void showToast(String message);
}
