/*
 * Holds the face record returned for a user and home. The profile page treats an upload value of 1
 * as opened and anything else, null included, as not opened.
 */
package com.tuya.smart.personal.estate_delegate.bean;

/**
 * Plain holder for a face image value and an upload flag; upload can be null.
 */
public class AuthenticatePhotoBean {
    String faceImg;
    Integer upload;

    public String getFaceImg() {
        return faceImg;
    }

    public void setFaceImg(String faceImg) {
        this.faceImg = faceImg;
    }

    public Integer getUpload() {
        return upload;
    }

    public void setUpload(Integer upload) {
        this.upload = upload;
    }
}
