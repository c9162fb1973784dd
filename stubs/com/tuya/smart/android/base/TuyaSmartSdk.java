// Stand-in for the maker's SDK entry as the stat SDK sees it: the host's application.
package com.tuya.smart.android.base;

import android.app.Application;

import com.tuya.smart.sdk.TuyaSdk;

public class TuyaSmartSdk {

    public static Application getApplication() {
        return TuyaSdk.getApplication();
    }
}
