/*
 * Shows each car of a scene's condition as one text row of the shared adapter, using the car's
 * plate number as that row's text.
 */
package com.tuya.smart.community.smartexperience.adapter;

import android.content.Context;

import com.tuya.smart.community.smartexperience.api.bean.CommunitySceneSubjectsBean;

/**
 * The cars of a car scene's condition, by plate number.
 */
public class CarConditionAdapter extends SceneTextAdapter<CommunitySceneSubjectsBean> {

    public CarConditionAdapter(Context context) {
        super(context);
    }

    @Override
    protected String textOf(CommunitySceneSubjectsBean car) {
        return car.plateNo;
    }
}
