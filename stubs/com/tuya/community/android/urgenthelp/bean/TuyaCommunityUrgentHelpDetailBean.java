// Stand-in for the maker's community SDK: an urgent-help bean.
package com.tuya.community.android.urgenthelp.bean;

public class TuyaCommunityUrgentHelpDetailBean {
    public String monthGroup;
    public String gmtCreateStr;
    public long gmtCreate;
    public int askType;
    public String name;
    public String deviceId;
    public String position;
    public String latitude;
    public String longitude;
    public String recordId;
    public String phone;
    public int sex;
    public String title;
    public String userId;

    public String getMonthGroup() {
        return monthGroup;
    }

    public String getGmtCreateStr() {
        return gmtCreateStr;
    }

    public long getGmtCreate() {
        return gmtCreate;
    }

    public int getAskType() {
        return askType;
    }

    public String getName() {
        return name;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getPosition() {
        return position;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getRecordId() {
        return recordId;
    }

    public String getPhone() {
        return phone;
    }

    public int getSex() {
        return sex;
    }

    public String getTitle() {
        return title;
    }

    public String getUserId() {
        return userId;
    }
}
