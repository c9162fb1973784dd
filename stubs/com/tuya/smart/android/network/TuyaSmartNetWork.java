// Stand-in for the maker's network SDK settings: the app id, set by TuyaSdk.init.
package com.tuya.smart.android.network;

public class TuyaSmartNetWork {
    public static String mAppId;
}
