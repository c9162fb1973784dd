/*
 * Plain action record, an id plus a display name, and Serializable so it can travel with its
 * scene.
 */
package com.tuya.smart.community.smartexperience.api.bean;

import java.io.Serializable;

/**
 * A one-click action that a scene runs.
 */
public class SmartExperienceSceneBean implements Serializable {
    public String id;
    public String name;
}
