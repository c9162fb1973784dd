// Stand-in for the maker's SDK: the SDK's own preferences file.
package com.tuya.smart.android.base.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.tuya.smart.sdk.TuyaSdk;

public class PreferencesUtil {

    private static SharedPreferences preferences() {
        return TuyaSdk.getApplication().getSharedPreferences("tuya_sdk_preferences", Context.MODE_PRIVATE);
    }

    public static Boolean getBoolean(String key) {
        return preferences().getBoolean(key, false);
    }

    public static String getString(String key) {
        return preferences().getString(key, null);
    }

    public static String getGlobalPrefrencesKey(String key) {
        return preferences().getString(key, null);
    }

    public static void set(String key, String value) {
        preferences().edit().putString(key, value).apply();
    }

    public static void set(String key, boolean value) {
        preferences().edit().putBoolean(key, value).apply();
    }
}
