/*
 * Shows each action a scene runs as one text row of the shared adapter, taking that row's text
 * from the action's name.
 */
package com.tuya.smart.community.smartexperience.adapter;

import android.content.Context;

import com.tuya.smart.community.smartexperience.api.bean.SmartExperienceSceneBean;

/**
 * The actions a scene runs, by name.
 */
public class SmartActionAdapter extends SceneTextAdapter<SmartExperienceSceneBean> {

    public SmartActionAdapter(Context context) {
        super(context);
    }

    @Override
    protected String textOf(SmartExperienceSceneBean action) {
        return action.name;
    }
}
