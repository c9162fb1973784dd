package com.tuya.smart.community.feedback.view

import com.tuya.smart.android.mvp.view.IView

/**
 * 意见反馈提交操作 视图接口定义
 */
interface IFeedbackCommitView : IView {
    /**
     * 显示内容提交结果
     * @param isSuccess 是否成功
     * @param errorCode 错误代码
     * @param errorMessage 错误消息
     */
    fun showCommitResult(isSuccess: Boolean, errorCode: String, errorMessage: String)
}
