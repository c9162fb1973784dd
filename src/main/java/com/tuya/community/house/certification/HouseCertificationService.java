/*
 * Implements AbsHouseCertificationService by opening HouseCertificationActivity through
 * ActivityNavigator; the intent carries no extras, so the first loaded house starts checked.
 */
package com.tuya.community.house.certification;

import android.content.Context;
import android.content.Intent;

import com.tuya.community.house.certification.api.AbsHouseCertificationService;

import unnamed.ActivityNavigator;

/**
 * Opens the house certification screen.
 */
public class HouseCertificationService extends AbsHouseCertificationService {

    @Override
    public void startHouseCertification(Context context) {
        ActivityNavigator.startActivity(context, new Intent(context, HouseCertificationActivity.class));
    }
}
