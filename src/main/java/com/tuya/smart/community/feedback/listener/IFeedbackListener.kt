package com.tuya.smart.community.feedback.listener

/**
 * 社区意见反馈 事件监听接口定义
 */
interface IFeedbackListener {
    /**
     * 提交意见反馈内容完成
     */
    fun onFeedbackCommitted()
}
