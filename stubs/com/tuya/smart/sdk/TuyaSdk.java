// Stand-in for the maker's SDK entry: the application and the app-wide event bus
// (de.greenrobot EventBus, which delivers to onEvent(...) methods).
package com.tuya.smart.sdk;

import android.app.Application;

import com.tuya.smart.android.network.TuyaSmartNetWork;

import de.greenrobot.event.EventBus;

public class TuyaSdk {
    private static Application application;

    public static void init(Application app) {
        application = app;
        TuyaSmartNetWork.mAppId = app.getPackageName();
    }

    public static Application getApplication() {
        return application;
    }

    public static EventBus getEventBus() {
        return EventBus.getDefault();
    }
}
