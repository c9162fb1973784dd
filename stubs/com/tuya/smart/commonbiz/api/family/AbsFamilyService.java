// Stand-in for the host app's family service: the signed-in user's current home.
package com.tuya.smart.commonbiz.api.family;

import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;

public abstract class AbsFamilyService {

    /** The current home's id. */
    public abstract long b();

    /** Loads the current home's details from the cloud. */
    public abstract void requestCurrentHomeDetail(ITuyaHomeResultCallback callback, boolean fromCache);
}
