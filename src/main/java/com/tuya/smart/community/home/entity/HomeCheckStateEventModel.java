/*
 * Carries only the affected room id, in a public field set by the constructor.
 */
package com.tuya.smart.community.home.entity;

/**
 * The audit state of a room's residents has changed.
 */
public class HomeCheckStateEventModel {
    public String roomId;

    public HomeCheckStateEventModel(String roomId) {
        this.roomId = roomId;
    }
}
