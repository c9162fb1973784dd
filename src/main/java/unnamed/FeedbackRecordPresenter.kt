/*
 * Loads feedback pages for the stored project and room and hands each page to the view, marking
 * whether it appends. pageNo and hasMore change only when a page arrives, so loadMore asks for the
 * page after the last one received. Before any page has said more exist, loadMore does nothing.
 */
package unnamed

import com.tuya.smart.community.feedback.domain.callback.ICommunityFeedbackResultCallback
import com.tuya.smart.community.feedback.domain.repository.CommunityFeedbackRepository
import com.tuya.smart.community.feedback.presenter.Presenter
import com.tuya.smart.community.feedback.view.IFeedbackListView

/**
 * The user's feedback in the current community (as the home tab stored it), page by page.
 */
class FeedbackRecordPresenter(private val view: IFeedbackListView) : Presenter {
    private val repository: CommunityFeedbackRepository = CommunityFeedbackRepositoryImpl()
    private val store = PreferenceStore(AppContext.getContext(), "communityRoomInfo")
    private var pageNo = 1
    private var hasMore = false

    fun loadFirstPage() {
        view.showLoading()
        loadPage(1)
    }

    /**
     * Unlike loadFirstPage, this shows no loading indicator, though one is hidden when the answer
     * comes.
     */
    fun refresh() = loadPage(1)

    fun loadMore() {
        if (hasMore) {
            loadPage(pageNo + 1)
        }
    }

    private fun loadPage(page: Int) {
        val request = FeedbackListRequest(store.getStringValue("currentProjectId", ""),
                store.getStringValue("currentRoomId", ""), page, PAGE_SIZE)
        repository.queryFeedbackList(request, object : ICommunityFeedbackResultCallback<FeedbackListResult> {
            override fun onSuccess(data: FeedbackListResult) {
                pageNo = page
                hasMore = data.hasMore
                // page > 1 tells the view to append: page 1, from a first load or a refresh,
                // replaces the list, and page 2 onward is added to it.
                view.showFeedbackList(data.list, page > 1)
                view.hideLoading()
            }

            override fun onError(errorCode: String, errorMessage: String) {
                view.hideLoading()
                ToastUtils.showToast(AppContext.getContext(), errorMessage)
            }
        })
    }

    companion object {
        const val PAGE_SIZE = 10
    }
}
