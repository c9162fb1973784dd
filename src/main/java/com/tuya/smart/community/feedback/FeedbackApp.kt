/*
 * Opens FeedbackActivity when the route path is "community_service_feedback" and ignores any other
 * path; the bundle and request code are not passed on.
 */
package com.tuya.smart.community.feedback

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.tuya.smart.community.feedback.view.activity.FeedbackActivity

import unnamed.BaseAppRoute

/**
 * 社区意见反馈 组件路由订阅类
 */
class FeedbackApp : BaseAppRoute() {
    override fun route(context: Context?, urlPath: String?, bundle: Bundle?, requestCode: Int) {
        if ("community_service_feedback" == urlPath) {
            val feedbackIntent = Intent(context, FeedbackActivity::class.java)
            // With a null context, no activity is started.
            context?.startActivity(feedbackIntent)
        }
    }

    companion object
}
