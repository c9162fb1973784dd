// Stand-in for the maker's common utils: logging to android.util.Log.
package com.tuya.smart.android.common.utils;

import android.util.Log;

public class L {

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void i(String tag, String message) {
        Log.i(tag, message);
    }

    public static void e(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }
}
