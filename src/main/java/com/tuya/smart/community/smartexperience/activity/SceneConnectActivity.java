/*
 * Base of the four scene editing screens, which differ only in the mode they report. initContent
 * builds the presenter with the scene id from the "sceneUserId" extra. onActivityResult routes
 * each picker's answer to the presenter according to its request code. AddDoor keeps the
 * superclass's mode, while EditDoor, AddCar and EditCar return 1, 2 and 3.
 */
package com.tuya.smart.community.smartexperience.activity;

import android.content.Intent;

import com.tuya.smart.community.smartexperience.api.bean.CommunitySceneSubjectsBean;
import com.tuya.smart.community.smartexperience.api.bean.EffectiveTimeBean;
import com.tuya.smart.community.smartexperience.api.bean.SmartExperienceSceneBean;

import java.io.Serializable;
import java.util.ArrayList;

import unnamed.SmartConnectActivity;
import unnamed.SmartConnectPresenter;

/**
 * The scene screens: the extra "sceneUserId" names the scene to edit; the pickers' choices go to
 * the presenter.
 */
public abstract class SceneConnectActivity extends SmartConnectActivity {

    @Override
    protected void initContent() {
        // A missing extra gives the presenter a null scene id.
        presenter = new SmartConnectPresenter(this, this, getIntent().getStringExtra("sceneUserId"));
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker left with Back sets no RESULT_OK, so the presenter's current choices stay
        // unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        Serializable result = data.getSerializableExtra(ScenePickerActivity.RESULT);
        if (requestCode == ScenePickerActivity.CARS) {
            presenter.setCarConditions((ArrayList<CommunitySceneSubjectsBean>) result);
        } else if (requestCode == ScenePickerActivity.ACTIONS) {
            presenter.setActions((ArrayList<SmartExperienceSceneBean>) result);
        } else {
            presenter.setEffectiveTime((EffectiveTimeBean) result);
        }
    }

    public static class AddDoor extends SceneConnectActivity {
    }

    public static class EditDoor extends SceneConnectActivity {
        @Override
        protected int getMode() {
            return 1;
        }
    }

    public static class AddCar extends SceneConnectActivity {
        @Override
        protected int getMode() {
            return 2;
        }
    }

    public static class EditCar extends SceneConnectActivity {
        @Override
        protected int getMode() {
            return 3;
        }
    }
}
