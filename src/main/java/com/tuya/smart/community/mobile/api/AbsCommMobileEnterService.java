/*
 * Abstract entry point for opening a project's community contact numbers, and subclasses decide
 * how the screen is launched.
 */
package com.tuya.smart.community.mobile.api;

import android.content.Context;

import unnamed.ApiServiceBase;

/**
 * Opens the community's contact phone numbers.
 */
public abstract class AbsCommMobileEnterService extends ApiServiceBase {

    public abstract void openCommMobile(Context context, String projectId, String homeId);
}
