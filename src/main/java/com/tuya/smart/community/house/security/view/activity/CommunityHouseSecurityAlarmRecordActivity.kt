/*
 * Shows a household's security alarm records as a paged list grouped under month headers, with
 * swipe-to-delete on record rows. The intent carries the project and room ids, which both
 * presenters use; the presenters fetch pages and delete records, then report back through the view
 * callbacks here. Each page after the first is requested with the id of the last loaded row, while
 * a refresh starts again from a null cursor. `recordList` holds both records and header rows (type
 * 1): `appendRecords` inserts the headers, and the delete callback removes a header that is left
 * with no records. The `isRefresh` and `hasMore` flags, set by refresh and load-more, decide
 * whether a response replaces the list or extends it.
 */
package com.tuya.smart.community.house.security.view.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.tuya.community.android.communitysecurity.bean.TuyaCommunitySecurityAlarmResponseBean
import com.tuya.smart.community.house.security.domain.bean.HouseSecurityAlarmRecordBean
import com.tuya.smart.community.house.security.view.api.view.IHouseSecurityAlarmRecordView
import com.tuya.smart.community.house.security.view.api.view.IHouseSecurityDeleteAlarmRecordView
import com.tuya.smart.uispecs.component.recyclerView.swipe.SwipeMenu
import com.tuya.smart.uispecs.component.recyclerView.swipe.SwipeMenuCreator
import com.tuya.smart.uispecs.component.recyclerView.swipe.SwipeMenuItemClickListener
import com.tuya.smart.uispecs.component.recyclerView.swipe.SwipeMenuRecyclerView

import java.lang.ref.WeakReference

import unnamed.AlarmRecordAdapter
import unnamed.AlarmRecordPresenter
import unnamed.BaseTemplateActivity
import unnamed.DeleteAlarmRecordPresenter
import unnamed.DensityUtils
import unnamed.HeaderItem
import unnamed.ListUtils
import unnamed.LoadMoreListener
import unnamed.Logger
import unnamed.RecordItem
import unnamed.R
import unnamed.SpaceItemDecoration
import unnamed.SwipeMenuBridge
import unnamed.SwipeMenuItemBuilder

class CommunityHouseSecurityAlarmRecordActivity : BaseTemplateActivity(), IHouseSecurityAlarmRecordView, IHouseSecurityDeleteAlarmRecordView {
    private var alarmRecordPresenter: AlarmRecordPresenter? = null
    private var deleteAlarmRecordPresenter: DeleteAlarmRecordPresenter? = null

    private var alarmRecordAdapter: AlarmRecordAdapter? = null
    private var projectId: String? = null
    private var roomId: String? = null
    private var houseHold = false
    private var loadMoreListener: LoadMoreListener? = null
    /**
     * Overwritten by every response that has data, and set to true by a pull-to-refresh, so
     * load-more stops asking once the server reports no further pages.
     */
    private var hasMore = false
    override fun getPageName(): String = activityPageName

    override fun getLayoutId(): Int = R.layout.community_house_security_activity_alarm_record

    override fun initToolbar() {
        setDisplayHomeAsUpEnabled()
        setTitle(resources.getString(R.string.ty_community_security_alarm_record))
        hideTitleBarLine()
    }

    override fun initIntentData() {
        projectId = intent.getStringExtra(projectIdKey)
        roomId = intent.getStringExtra(roomIdKey)
        houseHold = intent.getBooleanExtra(houseHoldKey, false)
    }

    override fun initPresenter() {
        alarmRecordPresenter = AlarmRecordPresenter(this, this)
        deleteAlarmRecordPresenter = DeleteAlarmRecordPresenter(this, this)
    }

    override fun initView() {
        findViewById<SwipeRefreshLayout>(R.id.swipe_layout).setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                Logger.d("devuser", "onRefresh")
                // Marks the next response as a replacement and clears any pending load-more state
                // before asking for the first page again.
                isRefresh = true
                hasMore = true
                loadMoreListener?.setLoading(false)
                alarmRecordPresenter?.getAlarmRecordList(projectId, roomId, null, pageSize)
            }
        })

        alarmRecordAdapter = AlarmRecordAdapter(this, deleteAlarmRecordPresenter)

        setupSwipeMenu()
        findViewById<SwipeMenuRecyclerView>(R.id.alarm_record_list).layoutManager = LinearLayoutManager(this)
        findViewById<SwipeMenuRecyclerView>(R.id.alarm_record_list).adapter = alarmRecordAdapter

        findViewById<SwipeMenuRecyclerView>(R.id.alarm_record_list).addItemDecoration(SpaceItemDecoration(DensityUtils.dip2px(this@CommunityHouseSecurityAlarmRecordActivity, 12f), 0, false))
        // Paging is driven by scrolling; `isRefresh` is cleared so the response is appended rather
        // than replacing the list.
        loadMoreListener = object : LoadMoreListener(WeakReference(this@CommunityHouseSecurityAlarmRecordActivity)) {
            override fun onLoadMore() {
                Logger.d("devuser", "loadMore")
                isRefresh = false
                // With no further pages, the loading flag is cleared at once so the listener does
                // not stay stuck waiting for a response that was never requested.
                if (!hasMore) {
                    setLoading(false)
                    showToast(R.string.ty_community_no_more_data)
                    return
                }
                // With an empty list there is no cursor to page from, so no request is sent.
                if (!recordList.isEmpty() && alarmRecordPresenter != null) {
                    // Next page starts after the last loaded record
                    alarmRecordPresenter?.getAlarmRecordList(projectId, roomId, recordList[recordList.size - 1].getAlarmRecordId(), pageSize)
                }
            }

        }
        findViewById<SwipeMenuRecyclerView>(R.id.alarm_record_list).addOnScrollListener(loadMoreListener ?: throw NullPointerException())
    }

    override fun initListener() {

    }

    /**
     * The first load runs with `isRefresh` still at its initial true, so its response replaces the
     * list like a refresh does.
     */
    override fun loadData() {
        alarmRecordPresenter?.getAlarmRecordList(projectId, roomId, "", pageSize)
    }

    override fun onGetAlarmRecordSuccess(response: TuyaCommunitySecurityAlarmResponseBean?) {
        // A load-more ends by clearing the listener's loading flag, and a refresh ends by stopping
        // the spinner; the spinner is stopped in both cases.
        if (!isRefresh) {
            loadMoreListener?.setLoading(false)
        }
        findViewById<SwipeRefreshLayout>(R.id.swipe_layout).setRefreshing(false)
        if (response?.getData() != null) {
            hasMore = response.isHasMore()
            if (!response.isHasMore() && !isRefresh) {
                showToast(R.string.ty_community_no_more_data)
            }
            // Only an empty refresh shows the empty view; an empty load-more page reaches
            // `appendRecords`, which returns without changing the list.
            if (response.getData().isEmpty() && isRefresh) {
                updateEmptyState(true)
            } else {
                // `tempList` is a reused buffer, so it is cleared before each page is converted
                // into it.
                tempList.clear()
                tempList.addAll(ListUtils.toAlarmRecordList(response.getData()))
                appendRecords(tempList)
            }
        } else if (recordList.isEmpty()) {
            updateEmptyState(true)
        }
    }

    override fun onGetAlarmRecordFailure(errorCode: String?, errorMsg: String?) {
        // A failed page clears the loading flag too, so the next scroll asks for it again.
        loadMoreListener?.setLoading(false)
        findViewById<SwipeRefreshLayout>(R.id.swipe_layout).setRefreshing(false)
        errorMsg?.let { showToast(it) }
        if (recordList.isEmpty()) {
            updateEmptyState(true)
        }
    }

    override fun onDeleteAlarmRecordSuccess(alarmRecordId: String?) {
        if (findViewById<SwipeMenuRecyclerView>(R.id.alarm_record_list) != null) {
            findViewById<SwipeMenuRecyclerView>(R.id.alarm_record_list).smoothCloseMenu()
        }
        // The row is found by its id, as other deletes, a refresh or a next page may have changed
        // the list since the delete was asked for.
        val deletePosition = recordList.indexOfFirst { it.getAlarmRecordId() == alarmRecordId }
        // A month header (type 1) left without records is removed together with the record
        if (deletePosition == -1) {
            // A refresh has already left the record out.
        } else if (deletePosition == recordList.size - 1) {
            when (recordList[deletePosition - 1].getType()) {
                1 -> removeWithHeader(deletePosition)
                else -> removeItem(deletePosition)
            }
        } else {
            // Example for a middle row: with [header A, r1, header B, r2], deleting r1 (index 1)
            // finds headers on both sides, so header A and r1 are removed; if a record came next
            // instead, header A would still have rows and stays.
            when (recordList[deletePosition - 1].getType()) {
                1 -> when (recordList[deletePosition + 1].getType()) {
                    1 -> removeWithHeader(deletePosition)
                    else -> removeItem(deletePosition)
                }
                else -> removeItem(deletePosition)
            }
        }
        // The toast and the empty check run even when the id was not found in the list.
        showToast(R.string.ty_community_security_alarm_record_deleted)
        if (recordList.isEmpty()) {
            updateEmptyState(true)
        }
    }

    override fun onDeleteAlarmRecordFailure(errorCode: String?, errorMsg: String?) {
        errorMsg?.let { showToast(it) }
    }

    private fun setupSwipeMenu() {
        findViewById<SwipeMenuRecyclerView>(R.id.alarm_record_list).setSwipeMenuItemClickListener(object : SwipeMenuItemClickListener {
            override fun onItemClick(swipeMenuBridge: SwipeMenuBridge?) {
                // The adapter position is used directly as an index into `recordList`, which
                // relies on the adapter's rows matching that list one to one.
                val adapterPosition = swipeMenuBridge?.getAdapterPosition()
                adapterPosition?.let {
                    // The success callback finds the row again by the record's id.
                    deleteAlarmRecordPresenter?.deleteAlarmRecord(projectId, recordList[it].getAlarmRecordId())
                }
            }
        })

        findViewById<SwipeMenuRecyclerView>(R.id.alarm_record_list).setSwipeMenuCreator(object : SwipeMenuCreator {
            override fun onCreateMenu(leftMenu: SwipeMenu?, rightMenu: SwipeMenu?, position: Int) {
                val item = alarmRecordAdapter?.getDelegate(position)
                // Header rows get no swipe menu, so only records can be deleted.
                if (item is RecordItem && item !is HeaderItem) {
                    val width = resources.getDimension(R.dimen.dp_91)
                    val createRightMenu = SwipeMenuItemBuilder(this@CommunityHouseSecurityAlarmRecordActivity)
                    createRightMenu.setBackground(R.drawable.community_house_security_item_delete_bg)
                            .setText(R.string.operation_delete)
                            .setTextColor(Color.WHITE)
                            .setWidth(width.toInt())
                            .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                    rightMenu!!.addMenuItem(createRightMenu)
                }
            }
        })
    }

    private fun removeWithHeader(position: Int) {
        // The header at position - 1 is removed first; the record then shifts down into position -
        // 1, so the same index is removed a second time, and the adapter is told after each
        // removal.
        recordList.removeAt(position - 1)
        alarmRecordAdapter?.updateData(recordList, position - 1)
        recordList.removeAt(position - 1)
        alarmRecordAdapter?.updateData(recordList, position - 1)
    }

    private fun removeItem(position: Int) {
        recordList.removeAt(position)
        alarmRecordAdapter?.updateData(recordList, position)
    }

    private val tempList: ArrayList<HouseSecurityAlarmRecordBean> = arrayListOf()

    /**
     * Receives `tempList` from the success callback; on refresh the old rows are dropped before
     * the new page is added.
     */
    private fun appendRecords(records: ArrayList<HouseSecurityAlarmRecordBean>) {
        val newList = ArrayList<HouseSecurityAlarmRecordBean>()
        if (isRefresh) {
            recordList.clear()
        }
        if (records.isNullOrEmpty()) {
            return
        }
        // The last loaded row seeds the month and year, so a page that continues the same month
        // adds no second header. For example, if the list ends in month M and the new page holds
        // two records from M and then one from M-1, only one header is inserted, before the M-1
        // record.
        var month = ""
        var year = ""
        if (recordList.size > 0) {
            val temp = recordList[recordList.size - 1]
            month = temp.getMonth()
            year = temp.getYear()
        }
        // Insert a month header (type 1) whenever month or year changes
        records.forEach {
            if (month != it.getMonth() || year != it.getYear()) {
                val item = HouseSecurityAlarmRecordBean().apply {
                    setType(1)
                    setMonth(it.getMonth())
                    setYear(it.getYear())
                }
                month = it.getMonth()
                year = it.getYear()
                newList.add(item)
            }
            newList.add(it)
        }

        recordList.addAll(newList)
        // Unlike the single-row removals, which pass the removed index, an append passes -1
        // together with the whole list.
        alarmRecordAdapter?.updateData(recordList, -1)
        if (recordList.size <= 0) {
            updateEmptyState(true)
        } else {
            updateEmptyState(false)
        }
    }

    private val recordList = arrayListOf<HouseSecurityAlarmRecordBean>()

    /**
     * Shows either the list or the empty layout, never both.
     */
    private fun updateEmptyState(status: Boolean) {
        findViewById<SwipeMenuRecyclerView>(R.id.alarm_record_list).visibility = if (status) View.GONE else View.VISIBLE
        findViewById<LinearLayout>(R.id.ll_alarm_empty).visibility = if (status) View.VISIBLE else View.GONE
    }

    /**
     * Used as the page size for every request: the first load, refresh and load-more.
     */
    private val pageSize = 20

    /**
     * Starts true so that the first response from `loadData` replaces the list.
     */
    private var isRefresh = true

    private val activityPageName: String = javaClass.name

    /**
     * The extra keys are read through these getters, so `start` and `initIntentData` always use
     * the same names.
     */
    companion object {

        private var projectIdExtra = "project_id"

        private var roomIdExtra = "room_id"

        private var houseHoldExtra = "house_hold"

        val projectIdKey: String
            get() = projectIdExtra

        val roomIdKey: String
            get() = roomIdExtra

        val houseHoldKey: String
            get() = houseHoldExtra

        /**
         * Puts the project id, room id and household flag under the shared keys, which
         * `initIntentData` reads back when the activity starts.
         */
        fun start(context: Activity, projectId: String?, roomId: String?, houseHold: Boolean) {
            val intent = Intent(context, CommunityHouseSecurityAlarmRecordActivity::class.java)
            intent.putExtra(projectIdKey, projectId)
            intent.putExtra(roomIdKey, roomId)
            intent.putExtra(houseHoldKey, houseHold)
            context.startActivity(intent)
        }
    }
}
