/*
 * Builds a feedback submission from the stored project and room ids plus the user's text and
 * pictures, sends it through the repository and reports the outcome to the view. The loading
 * indicator shown before the call is hidden on both the success and the error path.
 */
package unnamed

import com.tuya.smart.community.feedback.domain.callback.ICommunityFeedbackCallback
import com.tuya.smart.community.feedback.domain.repository.CommunityFeedbackRepository
import com.tuya.smart.community.feedback.presenter.Presenter
import com.tuya.smart.community.feedback.view.IFeedbackCommitView

/**
 * Submits a feedback for the current community (as the home tab stored it).
 */
class FeedbackCommitPresenter(private val view: IFeedbackCommitView) : Presenter {
    private val repository: CommunityFeedbackRepository = CommunityFeedbackRepositoryImpl()
    private val store = PreferenceStore(AppContext.getContext(), "communityRoomInfo")

    fun submit(content: String, images: List<String>) {
        view.showLoading()
        // Both ids fall back to empty strings when the home tab has stored none, and the request
        // is still sent.
        val request = FeedbackSubmitRequest(store.getStringValue("currentProjectId", ""),
                store.getStringValue("currentRoomId", ""), content, images)
        repository.submitFeedback(request, object : ICommunityFeedbackCallback {
            override fun onSuccess() {
                view.hideLoading()
                view.showCommitResult(true, "", "")
            }

            override fun onError(errorCode: String, errorMessage: String) {
                view.hideLoading()
                view.showCommitResult(false, errorCode, errorMessage)
            }
        })
    }
}
