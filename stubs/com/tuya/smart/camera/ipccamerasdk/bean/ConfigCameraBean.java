// Stand-in for the maker's camera SDK: the settings to create a camera device with.
package com.tuya.smart.camera.ipccamerasdk.bean;

public class ConfigCameraBean {
}
