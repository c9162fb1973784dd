/*
 * Lets the user pick the cars of a car scene's condition. onCreate takes the project id and the
 * earlier choice from the extras, asks the cloud for the user's cars in that project and checks
 * those whose id was chosen. Done returns the checked cars under request code CARS.
 */
package com.tuya.smart.community.smartexperience.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.tuya.smart.community.smartexperience.api.SmartSceneBusiness
import com.tuya.smart.community.smartexperience.api.bean.CommunitySceneSubjectsBean

import unnamed.R

/**
 * The user's cars in the project, the chosen ones checked.
 */
class SmartSelectCarActivity : ScenePickerActivity() {
    private var cars: List<CommunitySceneSubjectsBean> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.community_smart_scene_choose_cars)
        val chosen = (intent.getSerializableExtra("selected") as? List<*>).orEmpty().map { (it as CommunitySceneSubjectsBean).id }
        SmartSceneBusiness(this).queryCars(intent.getStringExtra("project_id")) {
            cars = it
            show(it, { car -> car.plateNo }, { car -> car.id in chosen })
        }
    }

    /**
     * Rows keep the cloud's order, so the result lists the cars in that order rather than in the
     * order they were picked.
     */
    override fun result() = checked(cars)

    companion object {
        fun start(activity: Activity, projectId: String?, selected: ArrayList<CommunitySceneSubjectsBean>?) {
            activity.startActivityForResult(Intent(activity, SmartSelectCarActivity::class.java)
                .putExtra("project_id", projectId).putExtra("selected", selected), CARS)
        }
    }
}
