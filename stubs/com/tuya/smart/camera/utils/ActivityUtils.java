// Stand-in for the maker's camera kit: closing its camera screens (it has none here; the door-bell
// panel closes itself when its model has no camera).
package com.tuya.smart.camera.utils;

public class ActivityUtils {

    public static void finishCamera() {
    }
}
