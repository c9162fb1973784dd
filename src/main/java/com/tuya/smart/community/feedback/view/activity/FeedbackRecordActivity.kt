/*
 * Shows the user's feedback history as a paged list driven by FeedbackRecordPresenter, which
 * reports back through IFeedbackListView. onCreate sets up the toolbar, binds the views, then asks
 * for the first page. Pull-to-refresh calls presenter.refresh, and reaching the list end through
 * RecyclerViewLoadMoreHelper calls presenter.loadMore. Results reach showFeedbackList, which
 * either replaces or appends adapter items. showLoading and hideLoading toggle a dialog or the
 * refresh indicator. The helper and presenter are each created lazily on first access.
 */
package com.tuya.smart.community.feedback.view.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tuya.smart.community.feedback.utils.RecyclerViewLoadMoreHelper
import com.tuya.smart.community.feedback.view.IFeedbackListView
import com.tuya.smart.uispecs.component.SwipeToLoadLayout

import unnamed.BaseActivity
import unnamed.FeedbackItem
import unnamed.FeedbackRecordAdapter
import unnamed.FeedbackRecordPresenter
import unnamed.LoadingDialogUtils
import unnamed.R

/**
 * 意见反馈 历史记录 显示页面
 */
class FeedbackRecordActivity : BaseActivity(), IFeedbackListView {
    /**
     * 历史意见反馈记录 列表展示
     */
    private lateinit var rvFeedbackRecord: RecyclerView
    private lateinit var tvEmpty: TextView
    private lateinit var swipeRefreshLayout: SwipeToLoadLayout

    /**
     * 意见反馈记录 列表内容适配器
     */
    private var feedbackAdapter: FeedbackRecordAdapter? = null

    /**
     * RecyclerView 加载更多操作 辅助类
     */
    private val loadMoreHelperLazy = lazy { RecyclerViewLoadMoreHelper() }

    /**
     * 意见反馈记录 presenter
     */
    private val presenterLazy = lazy { FeedbackRecordPresenter(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.feedback_activity_record)

        setupToolbar()
        bindViews()
        // This runs after bindViews, so the adapter, swipe layout and empty text exist before the
        // presenter first calls showFeedbackList or the loading methods.
        loadFeedbackList()
    }

    /**
     * 设置 toolbar 样式
     */
    private fun setupToolbar() {
        initToolbar()
        title = getString(R.string.ty_community_service_feedback_record)
        setDisplayHomeAsUpEnabled()
    }

    /**
     * 绑定 View 并初始化列表
     */
    private fun bindViews() {
        tvEmpty = findViewById(R.id.tv_empty)

        // 列表操作
        rvFeedbackRecord = findViewById(R.id.rv_feedback)
        val feedbackList = rvFeedbackRecord

        // 历史意见反馈 下拉刷新
        swipeRefreshLayout = findViewById(R.id.swipe_layout_container)
        swipeRefreshLayout.run {
            setTargetView(rvFeedbackRecord)
            setRefreshCompleteDelayDuration(DEFAULT_REFRESH_DURATION)
            setRefreshing(false)
            setOnRefreshListener { presenter.refresh() }
            // Loading further pages at the bottom is handled by loadMoreHelper rather than by the
            // swipe layout.
            setLoadMoreEnabled(false)
        }

        // 意见反馈 内容 item 适配器
        feedbackAdapter = FeedbackRecordAdapter(this)

        // 意见反馈 列表设置
        feedbackList.run {
            layoutManager = LinearLayoutManager(this@FeedbackRecordActivity)
            addItemDecoration(FeedbackRecordAdapter.ItemDecoration(this@FeedbackRecordActivity))
            // 列表内容适配器
            adapter = feedbackAdapter
        }

        // 加载更多 操作
        loadMoreHelper.run {
            // The helper watches this list's scrolling and calls the listener to request the next
            // page.
            setRecyclerView(feedbackList)
            setOnLoadMoreListener {
                presenter.loadMore()
            }
        }
    }

    private fun loadFeedbackList() {
        presenter.loadFirstPage()
    }

    override fun showFeedbackList(feedbackList: List<FeedbackItem>, isDataAppend: Boolean) {
        // An appended page only extends the adapter. A replacing load also chooses between the
        // list and the empty text: for example, an empty first page hides the swipe layout and
        // shows tvEmpty.
        if (isDataAppend) {
            feedbackAdapter?.appendItems(feedbackList)
        } else {
            swipeRefreshLayout.run {
                visibility = if (feedbackList.isNotEmpty()) View.VISIBLE else View.GONE
            }
            tvEmpty.run {
                visibility = if (feedbackList.isNotEmpty()) View.GONE else View.VISIBLE
            }
            feedbackAdapter?.setItems(feedbackList)
        }
    }

    override fun showLoading() {
        // When the swipe layout reports refresh enabled, no dialog is shown, and the pull
        // indicator stands as the loading sign.
        if (!swipeRefreshLayout.isRefreshEnable) {
            LoadingDialogUtils.show(this)
        }
    }

    override fun hideLoading() {
        // Both the dialog and the refresh indicator are cleared, whichever one was used. A load
        // has ended either way, so scrolling to the bottom may load the next page again.
        LoadingDialogUtils.dismiss()
        swipeRefreshLayout.run { setRefreshing(false) }
        loadMoreHelper.setLoadComplete()
    }

    override fun getPageName(): String? {
        return this::class.java.simpleName
    }

    /**
     * First accessed in bindViews, where the helper is attached to the list.
     */
    private val loadMoreHelper: RecyclerViewLoadMoreHelper
        get() = loadMoreHelperLazy.value
    /**
     * Built on first access, normally in loadFeedbackList, with this activity passed as its view.
     */
    private val presenter: FeedbackRecordPresenter
        get() = presenterLazy.value

    companion object {
        /**
         * 列表 下拉刷新完成 延迟时长
         */
        const val DEFAULT_REFRESH_DURATION = 1000
    }
}
