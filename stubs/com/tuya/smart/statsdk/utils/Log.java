// Stand-in for the maker's stat SDK: its debug logger.
package com.tuya.smart.statsdk.utils;

public interface Log {
    void a(String tag, String message);
}
