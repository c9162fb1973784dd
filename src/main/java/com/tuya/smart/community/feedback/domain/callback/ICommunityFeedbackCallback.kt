package com.tuya.smart.community.feedback.domain.callback

/**
 * 操作回调接口
 */
interface ICommunityFeedbackCallback {
    /**
     * 成功回调方法
     */
    fun onSuccess()

    /**
     * 失败回调方法
     * @param errorCode 错误代码
     * @param errorMessage 错误消息
     */
    fun onError(errorCode: String, errorMessage: String)
}
