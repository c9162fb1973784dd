package com.tuya.smart.community.feedback

import com.tuya.smart.community.feedback.api.AbsCommunityFeedbackService

/**
 * 社区意见反馈 服务类
 */
class CommunityFeedbackService : AbsCommunityFeedbackService()
