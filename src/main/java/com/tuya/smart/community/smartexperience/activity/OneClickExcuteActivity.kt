/*
 * Lets the user pick which one-click actions a scene runs. onCreate reads the earlier choice from
 * the "selected" extra, fetches all actions from the cloud and checks the rows whose id was
 * chosen. Done returns the checked actions to the caller under request code ACTIONS.
 */
package com.tuya.smart.community.smartexperience.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.tuya.smart.community.smartexperience.api.SmartSceneBusiness
import com.tuya.smart.community.smartexperience.api.bean.SmartExperienceSceneBean

import unnamed.R

/**
 * The one-click actions a scene can run, the chosen ones checked.
 */
class OneClickExcuteActivity : ScenePickerActivity() {
    private var actions: List<SmartExperienceSceneBean> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.community_smart_scene_choose_actions)
        // A missing extra gives an empty list, so nothing starts checked. Matching is by id, not
        // by object identity.
        val chosen = (intent.getSerializableExtra("selected") as? List<*>).orEmpty().map { (it as SmartExperienceSceneBean).id }
        SmartSceneBusiness(this).queryActions {
            actions = it
            show(it, { action -> action.name }, { action -> action.id in chosen })
        }
    }

    /**
     * Until the action list arrives, actions is empty, and so is the result.
     */
    override fun result() = checked(actions)

    companion object {
        fun start(activity: Activity, actions: ArrayList<SmartExperienceSceneBean>?) {
            activity.startActivityForResult(Intent(activity, OneClickExcuteActivity::class.java).putExtra("selected", actions), ACTIONS)
        }
    }
}
