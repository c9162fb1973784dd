/*
 * Row model for a mixed list of month headers and records; each row uses either month and year or
 * the alarm, depending on type.
 */
package com.tuya.smart.community.house.security.domain.bean;

import com.tuya.community.android.communitysecurity.bean.TuyaCommunitySecurityAlarmBean;

/**
 * A row of the alarm records: a record (type 0, with its alarm) or the header of its month (type 1).
 */
public class HouseSecurityAlarmRecordBean {
    private String alarmRecordId;
    /**
     * Only 0 and 1 are described by the class doc; nothing here rejects other values.
     */
    private int type;
    private String month;
    /**
     * Month and year are kept as strings, as given, with no parsing or range check.
     */
    private String year;
    private TuyaCommunitySecurityAlarmBean alarm;

    public String getAlarmRecordId() {
        return alarmRecordId;
    }

    public void setAlarmRecordId(String alarmRecordId) {
        this.alarmRecordId = alarmRecordId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public TuyaCommunitySecurityAlarmBean getAlarm() {
        return alarm;
    }

    public void setAlarm(TuyaCommunitySecurityAlarmBean alarm) {
        this.alarm = alarm;
    }
}
