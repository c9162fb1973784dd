/*
 * Sends the feedback calls to the cloud and turns each answer into the repository's callbacks.
 * Both requests need a session and post the request's fields by name. An anonymous listener adapts
 * the network result to the callback, and it replaces a null error code or message with an empty
 * string, so the callback never gets null there.
 */
package unnamed

import com.tuya.smart.android.base.ApiParams
import com.tuya.smart.android.network.Business
import com.tuya.smart.android.network.http.BusinessResponse
import com.tuya.smart.community.feedback.domain.callback.ICommunityFeedbackCallback
import com.tuya.smart.community.feedback.domain.callback.ICommunityFeedbackResultCallback
import com.tuya.smart.community.feedback.domain.repository.CommunityFeedbackRepository

/**
 * The feedback calls of the cloud.
 */
class CommunityFeedbackRepositoryImpl : Business(), CommunityFeedbackRepository {

    /**
     * Paging uses the request's pageNo and pageSize as given, and on success the parsed
     * FeedbackListResult goes to the callback unchanged.
     */
    override fun queryFeedbackList(request: FeedbackListRequest, callback: ICommunityFeedbackResultCallback<FeedbackListResult>) {
        val params = ApiParams("tuya.industry.estate.app.feedback.list", "1.0")
        params.setSessionRequire(true)
        params.putPostData("projectId", request.projectId)
        params.putPostData("roomId", request.roomId)
        params.putPostData("pageNo", request.pageNo)
        params.putPostData("pageSize", request.pageSize)
        asyncRequest(params, FeedbackListResult::class.java, object : Business.ResultListener<FeedbackListResult> {
            override fun onFailure(response: BusinessResponse, result: FeedbackListResult?, apiName: String?) =
                    callback.onError(response.errorCode ?: "", response.errorMsg ?: "")

            override fun onSuccess(response: BusinessResponse, result: FeedbackListResult, apiName: String?) = callback.onSuccess(result)
        })
    }

    /**
     * images is posted as one value, in whatever form the request holds it.
     */
    override fun submitFeedback(request: FeedbackSubmitRequest, callback: ICommunityFeedbackCallback) {
        val params = ApiParams("tuya.industry.estate.app.feedback.submit", "1.0")
        params.setSessionRequire(true)
        params.putPostData("projectId", request.projectId)
        params.putPostData("roomId", request.roomId)
        params.putPostData("content", request.content)
        params.putPostData("images", request.images)
        // The cloud's Boolean answer is parsed but not passed on, so any success, true or false,
        // reaches callback.onSuccess with no value.
        asyncRequest(params, java.lang.Boolean::class.java, object : Business.ResultListener<java.lang.Boolean> {
            override fun onFailure(response: BusinessResponse, result: java.lang.Boolean?, apiName: String?) =
                    callback.onError(response.errorCode ?: "", response.errorMsg ?: "")

            override fun onSuccess(response: BusinessResponse, result: java.lang.Boolean?, apiName: String?) = callback.onSuccess()
        })
    }
}
