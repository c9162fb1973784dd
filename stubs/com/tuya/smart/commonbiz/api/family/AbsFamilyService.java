// Stand-in for the host app's family service: the signed-in user's current home.
package com.tuya.smart.commonbiz.api.family;

import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;

public abstract class AbsFamilyService {

    /** The current home's id. */
    public abstract long b();

    /** Makes another of the user's homes the current one. */
    public abstract void shiftCurrentHome(long homeId);

    /** Loads the current home's details from the cloud. */
    public abstract void requestCurrentHomeDetail(ITuyaHomeResultCallback callback, boolean fromCache);
}
