/*
 * Plain record that DoorBellCameraPanelActivity fills at hang-up; startTime and endTime are
 * System.currentTimeMillis values.
 */
package com.tuya.smart.community.visual.bean;

/**
 * One answered call, saved at hang-up.
 */
public class TalkRecordSaveBody {
    public String devId;
    public String sn;
    public String msgId;
    public String projectId;
    public String targetAddress;
    public long startTime;
    public long endTime;
}
