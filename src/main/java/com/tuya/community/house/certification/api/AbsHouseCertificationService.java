/*
 * Abstract ApiServiceBase entry point that subclasses implement to open the certification flow
 * from any Context.
 */
package com.tuya.community.house.certification.api;

import android.content.Context;

import unnamed.ApiServiceBase;

/**
 * House certification: a guest proves that they live in a house of the community.
 */
public abstract class AbsHouseCertificationService extends ApiServiceBase {

    public abstract void startHouseCertification(Context context);
}
