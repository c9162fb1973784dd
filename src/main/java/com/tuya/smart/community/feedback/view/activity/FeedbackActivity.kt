/*
 * Hosts the feedback submission flow in a single content container. On create, it sets up the
 * toolbar with a link to the record page and shows FeedbackCommitFragment. When
 * onFeedbackCommitted is called (this activity is the IFeedbackListener), it swaps the container
 * to FeedbackCommitResultFragment. It also turns the toolbar's right-hand text into a button that
 * finishes the activity. Activity results and permission results are forwarded to the commit
 * fragment, so that fragment is kept in a field.
 */
package com.tuya.smart.community.feedback.view.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.tuya.android.tracker.core.ViewTrackerAgent
import com.tuya.smart.community.feedback.listener.IFeedbackListener
import com.tuya.smart.community.feedback.view.fragment.FeedbackCommitFragment
import com.tuya.smart.community.feedback.view.fragment.FeedbackCommitResultFragment

import unnamed.BaseActivity
import unnamed.R

/**
 * 意见反馈 容器承载页面
 */
class FeedbackActivity : BaseActivity(), IFeedbackListener {
    /**
     * This field is assigned only in onCreate, and the forwarding in onActivityResult and
     * onRequestPermissionsResult depends on that. It still refers to the commit fragment after the
     * result fragment has replaced it in the container.
     */
    private lateinit var feedbackCommitFragment: FeedbackCommitFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.feedback_activity_main)
        setupRecordLink()

        feedbackCommitFragment = FeedbackCommitFragment()
        showFragment(feedbackCommitFragment)
    }

    /**
     * 设置意见反馈记录 导航链接 样式
     */
    private fun setupRecordLink() {
        initToolbar()
        title = getString(R.string.ty_community_service_feedback_title)
        // If the toolbar or its right-hand text view is absent, the record link setup is skipped
        // without error.
        val viewRightColor = mToolBar?.findViewById<TextView>(R.id.tv_right_color)
        val viewResource = viewRightColor?.resources
        viewRightColor?.run {
            text = viewResource?.getString(R.string.ty_community_service_feedback_record)
            setTextColor(ContextCompat.getColor(context, R.color.community_service_feedback_record))
            setOnClickListener { view ->
                ViewTrackerAgent.onClick(view)
                // 点击事件路由到 意见反馈记录 页面
                val feedbackIntent = Intent(this@FeedbackActivity, FeedbackRecordActivity::class.java)
                startActivity(feedbackIntent)
            }
            visibility = View.VISIBLE
        }
        setDisplayHomeAsUpEnabled()
    }

    /**
     * 显示需要展示的 Fragment 页面
     * @param fragment 需要展示的 Fragment 页面
     */
    private fun showFragment(fragment: Fragment) {
        val transaction = supportFragmentManager.beginTransaction()
        // Replace removes whatever fragment is already in fl_content, so only one page shows at a
        // time.
        transaction.replace(R.id.fl_content, fragment)
        transaction.commit()
    }

    override fun getPageName(): String? {
        return this::class.java.simpleName
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are handed on so the commit fragment can handle requests it started through this
        // activity.
        feedbackCommitFragment.onActivityResult(requestCode, resultCode, data)
    }

    override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<out String>,
            grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        feedbackCommitFragment.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onFeedbackCommitted() {
        // 意见反馈提交完成后 显示结果页面
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.fl_content, FeedbackCommitResultFragment())
        transaction.commit()
        // After the swap, the title changes and the same right-hand view is reused with new text
        // and a finish action. Clearing navigationIcon below removes the toolbar back arrow, so
        // the toolbar's only way out is that finish button.
        title = getString(R.string.ty_community_service_feedback_commit_success)

        val viewRightColor = mToolBar?.findViewById<TextView>(R.id.tv_right_color)
        val viewResource = viewRightColor?.resources
        viewRightColor?.run {
            text = viewResource?.getString(R.string.ty_community_service_feedback_completed)
            setTextColor(ContextCompat.getColor(context, R.color.community_service_feedback_record))
            setOnClickListener { view ->
                ViewTrackerAgent.onClick(view)
                // 点击事件路由 销毁当前页面
                finishActivity()
            }
            visibility = View.VISIBLE
        }
        // 隐藏返回按钮
        mToolBar?.navigationIcon = null
    }
}
