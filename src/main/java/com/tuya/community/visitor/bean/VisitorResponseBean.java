/*
 * Visitor details for a pass, with plain accessors plus helpers that turn raw flags into display
 * values: faceImage "1" means face entry is on, sex 1 means male, and expire 0 means the pass has
 * expired.
 */
package com.tuya.community.visitor.bean;

import android.text.TextUtils;

import unnamed.AppContext;
import unnamed.R;

public class VisitorResponseBean {

    private String name;
    private String ownerName;
    private long visitorTime;
    private String projectName;
    private String roomAddress;
    private String QRContent;
    private String faceImage;
    private int sex;
    private int expire;
    /**
     * Shown as the end time by VisitorQRInfoActivity, which formats it next to visitorTime.
     */
    private long effectiveTime;
    private String carNum;

    /**
     * Any faceImage other than "1", including null, yields the face-closed label; both labels come
     * from AppContext resources.
     */
    public String getFaceImageStatus() {
        if (TextUtils.equals("1", faceImage)) {
            return AppContext.getContext().getString(R.string.ty_community_visitor_face_open);
        } else {
            return AppContext.getContext().getString(R.string.ty_community_visitor_face_close);
        }
    }

    /**
     * Only sex 1 is MALE; 0, 2 or any other value gives FEMALE, so UNKNOWN is never returned.
     */
    public Gender getGender() {
        if (sex == 1) {
            return Gender.MALE;
        }
        return Gender.FEMALE;
    }

    /**
     * Uses the same "1" test as getFaceImageStatus, so the label and this flag always agree.
     */
    public boolean needFaceId() {
        if (TextUtils.equals(faceImage, "1")) {
            return true;
        }
        return false;
    }

    /**
     * Expired means expire equals exactly 0; for example, expire 1 or -1 reports not expired.
     */
    public boolean isExpired() {
        return expire == 0;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }


    public long getVisitorTime() {
        return visitorTime;
    }

    public void setVisitorTime(long visitorTime) {
        this.visitorTime = visitorTime;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getRoomAddress() {
        return roomAddress;
    }

    public void setRoomAddress(String roomAddress) {
        this.roomAddress = roomAddress;
    }

    public String getQRContent() {
        return QRContent;
    }

    public void setQRContent(String QRContent) {
        this.QRContent = QRContent;
    }

    public String getFaceImage() {
        return faceImage;
    }

    public void setFaceImage(String faceImage) {
        this.faceImage = faceImage;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getExpire() {
        return expire;
    }

    public void setExpire(int expire) {
        this.expire = expire;
    }

    public long getEffectiveTime() {
        return effectiveTime;
    }

    public void setEffectiveTime(long effectiveTime) {
        this.effectiveTime = effectiveTime;
    }

    public String getCarNum() {
        return carNum;
    }

    public void setCarNum(String carNum) {
        this.carNum = carNum;
    }
}
