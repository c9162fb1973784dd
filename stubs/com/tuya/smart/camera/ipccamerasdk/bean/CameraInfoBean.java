// Stand-in for the maker's camera SDK: a camera's P2P connection settings, as the cloud gives them.
package com.tuya.smart.camera.ipccamerasdk.bean;

public class CameraInfoBean {
    private String p2pId;
    private String password;

    public String getP2pId() {
        return p2pId;
    }

    public void setP2pId(String p2pId) {
        this.p2pId = p2pId;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
