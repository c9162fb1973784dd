package com.tuya.smart.community.feedback.domain.repository

import com.tuya.smart.community.feedback.domain.callback.ICommunityFeedbackCallback
import com.tuya.smart.community.feedback.domain.callback.ICommunityFeedbackResultCallback

import unnamed.FeedbackListRequest
import unnamed.FeedbackListResult
import unnamed.FeedbackSubmitRequest

/**
 * 社区意见反馈 数据仓库接口定义
 */
interface CommunityFeedbackRepository {
    /**
     * 查询 用户历史的 意见反馈 记录 分页
     * @param request 接口请求数据结构
     * @param callback 操作结果回调
     */
    fun queryFeedbackList(request: FeedbackListRequest, callback: ICommunityFeedbackResultCallback<FeedbackListResult>)

    /**
     * 提交 意见反馈 内容
     * @param request 接口请求数据结构
     * @param callback 操作回调
     */
    fun submitFeedback(request: FeedbackSubmitRequest, callback: ICommunityFeedbackCallback)
}
