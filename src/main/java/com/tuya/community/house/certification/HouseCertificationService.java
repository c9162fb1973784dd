package com.tuya.community.house.certification;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tuya.community.house.certification.api.AbsHouseCertificationService;

/**
 * Opens the house certification screen.
 */
public class HouseCertificationService extends AbsHouseCertificationService {

    @Override
    public void startHouseCertification(Context context) {
        Intent intent = new Intent(context, HouseCertificationActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
