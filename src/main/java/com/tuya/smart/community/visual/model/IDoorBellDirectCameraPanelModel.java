/*
 * Contract of a camera model. It offers identity and state queries for the device, plus onPause,
 * onResume and onDestroy hooks for the owning screen's lifecycle.
 */
package com.tuya.smart.community.visual.model;

/**
 * The door-bell camera's state, as the panel reads it.
 */
public interface IDoorBellDirectCameraPanelModel {
    int getSdkProvider();

    boolean isOnline();

    boolean isShare();

    boolean isConnect();

    boolean isInitCamera();

    String getDeviceName();

    String getProductId();

    String getDevId();

    String getUUID();

    void onPause();

    void onResume();

    void onDestroy();
}
