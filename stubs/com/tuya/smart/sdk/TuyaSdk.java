// Stand-in for the maker's SDK entry: the application and the app-wide event bus
// (de.greenrobot EventBus, which delivers to onEvent(...) methods).
package com.tuya.smart.sdk;

import android.app.Application;

import de.greenrobot.event.EventBus;

public class TuyaSdk {
    private static Application application;

    public static void init(Application app) {
        application = app;
    }

    public static Application getApplication() {
        return application;
    }

    public static EventBus getEventBus() {
        return EventBus.getDefault();
    }
}
