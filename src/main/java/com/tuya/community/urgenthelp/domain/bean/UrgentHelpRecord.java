/*
 * Holds one help record as a mutable bean with a getter and setter for each field. The main view
 * model never reads it directly: it passes the whole page to UrgentHelpViewMapper and works with
 * the record items that come back.
 */
package com.tuya.community.urgenthelp.domain.bean;

public class UrgentHelpRecord {
    private String monthGroup;
    private String gmtCreateStr;
    /**
     * A primitive long, so it reads 0 until it is set.
     */
    private long time;
    /**
     * Stored as a raw int with no meaning defined in this class, like sex; both read 0 until set.
     */
    private int askType;
    private String username;
    private String deviceId;
    private String position;
    /**
     * Coordinates are kept as text, matching the strings the main screen sends; those strings are
     * empty when no location fix exists.
     */
    private String latitude;
    private String longitude;
    /**
     * The main screen pages by record id: it passes the id of the last loaded item as the cursor
     * for the next page.
     */
    private String recordId;
    private String phone;
    private int sex;
    private String title;
    private String userId;

    public String getMonthGroup() {
        return monthGroup;
    }

    public void setMonthGroup(String monthGroup) {
        this.monthGroup = monthGroup;
    }

    public String getGmtCreateStr() {
        return gmtCreateStr;
    }

    public void setGmtCreateStr(String gmtCreateStr) {
        this.gmtCreateStr = gmtCreateStr;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getAskType() {
        return askType;
    }

    public void setAskType(int askType) {
        this.askType = askType;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
