/*
 * Status codes for a call; VisualTalkCallActivity shows its answer buttons only for RINGING.
 */
package com.tuya.smart.community.visual.bean;

/**
 * A call's state: ringing, answered or ended.
 */
public class VisualTalkStatus {
    public static final int RINGING = 1;
    public static final int ANSWERED = 2;
    public static final int ENDED = 3;
    public int status;
}
