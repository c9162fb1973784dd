// Stand-in for the maker's stat SDK: what the app hands the SDK (clock, app key, upload, logger).
package com.tuya.smart.statsdk;

import com.tuya.smart.android.network.business.BusinessResult;
import com.tuya.smart.statsdk.utils.Log;

public interface ApiProvider {
    Long a();

    String b();

    BusinessResult<Boolean> a(String data);

    Log c();
}
