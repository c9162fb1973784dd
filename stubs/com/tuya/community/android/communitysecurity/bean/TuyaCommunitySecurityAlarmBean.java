// Stand-in for the maker's community SDK: one house-security alarm record.
package com.tuya.community.android.communitysecurity.bean;

public class TuyaCommunitySecurityAlarmBean {
    public String alarmRecordId;
    public String title;
    public String content;
    public String deviceName;
    public long time;
}
