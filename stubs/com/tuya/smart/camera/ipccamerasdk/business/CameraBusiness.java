// Stand-in for the maker's camera SDK: its cloud calls, of which the app only creates and destroys one.
package com.tuya.smart.camera.ipccamerasdk.business;

import com.tuya.smart.android.network.Business;

public class CameraBusiness extends Business {
}
