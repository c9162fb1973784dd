package com.tuya.smart.community.feedback.view

import com.tuya.smart.android.mvp.view.IView

import unnamed.FeedbackItem

/**
 * 意见反馈历史记录 显示操作 视图接口定义
 */
interface IFeedbackListView : IView {
    /**
     * 显示历史的 意见反馈记录 列表数据
     * @param feedbackList 历史的 意见反馈记录 列表数据
     * @param isDataAppend 是否数据追加操作
     */
    fun showFeedbackList(feedbackList: List<FeedbackItem>, isDataAppend: Boolean)
}
