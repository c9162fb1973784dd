/*
 * Holds a scene's active days and hours as four plain values. It offers a no-argument constructor
 * with setters as well as an all-fields constructor, and it is Serializable so it can be passed
 * between screens.
 */
package com.tuya.smart.community.smartexperience.api.bean;

import java.io.Serializable;

/**
 * When a scene is active: loops has one '0'/'1' per day from Sunday; condType 1 limits it to
 * start-end ("HH:mm"), any other value means all day.
 */
public class EffectiveTimeBean implements Serializable {
    /**
     * Example: with condType 1, a start of "08:00" and an end of "18:00" limit the scene to those
     * hours on the days that loops marks.
     */
    private String loops;
    private int condType;
    private String start;
    private String end;

    public EffectiveTimeBean() {
    }

    public EffectiveTimeBean(String loops, int condType, String start, String end) {
        this.loops = loops;
        this.condType = condType;
        this.start = start;
        this.end = end;
    }

    public String getLoops() {
        return loops;
    }

    public void setLoops(String loops) {
        this.loops = loops;
    }

    public int getCondType() {
        return condType;
    }

    public void setCondType(int condType) {
        this.condType = condType;
    }

    public String getStart() {
        return start;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public String getEnd() {
        return end;
    }

    public void setEnd(String end) {
        this.end = end;
    }
}
