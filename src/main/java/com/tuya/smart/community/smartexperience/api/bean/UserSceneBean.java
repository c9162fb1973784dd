/*
 * Public-field record of one user scene that joins its actions, cars and effective time. Only
 * displayIcon has a getter, and the class itself is not Serializable although its parts are.
 */
package com.tuya.smart.community.smartexperience.api.bean;

import java.util.ArrayList;

/**
 * One of the user's scenes. checkResult 1-4: the door lock is gone, the car is gone, the door
 * lock changed, the car changed; 0 when the scene can run.
 */
public class UserSceneBean {
    public String sceneUserId;
    public String name;
    public int sceneType;
    public boolean effective;
    public int checkResult;
    public String displayIcon;
    /**
     * Nothing here sets a default, so both lists stay null until they are assigned.
     */
    public ArrayList<SmartExperienceSceneBean> actions;
    public ArrayList<CommunitySceneSubjectsBean> cars;
    public EffectiveTimeBean effectiveTime;

    public String getDisplayIcon() {
        return displayIcon;
    }
}
