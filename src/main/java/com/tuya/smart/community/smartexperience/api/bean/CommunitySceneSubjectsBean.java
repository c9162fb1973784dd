/*
 * Plain vehicle record, an id plus a plate number, and Serializable so it can be carried in an
 * Intent or Bundle.
 */
package com.tuya.smart.community.smartexperience.api.bean;

import java.io.Serializable;

/**
 * A vehicle of a car scene's condition.
 */
public class CommunitySceneSubjectsBean implements Serializable {
    public String id;
    public String plateNo;
}
