package com.tuya.smart.community.feedback.domain.callback

/**
 * 操作结果回调接口
 */
interface ICommunityFeedbackResultCallback<in T : Any> {
    /**
     * 成功回调方法
     * @param data 结果数据
     */
    fun onSuccess(data: T)

    /**
     * 失败回调方法
     * @param errorCode 错误代码
     * @param errorMessage 错误消息
     */
    fun onError(errorCode: String, errorMessage: String)
}
