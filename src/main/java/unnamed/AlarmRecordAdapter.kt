/*
 * Shows alarm records in a RecyclerView, where each record's own type picks the delegate that
 * creates and binds its row. updateData swaps in a new list, then tells the view either to redraw
 * everything or to animate one removal.
 */
package unnamed

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.tuya.smart.community.house.security.domain.bean.HouseSecurityAlarmRecordBean

/**
 * The alarm records with their month headers; each row type has its delegate (type 0 records,
 * type 1 headers).
 */
class AlarmRecordAdapter(context: Context, deleteAlarmRecordPresenter: DeleteAlarmRecordPresenter?) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val recordItem = RecordItem(context)
    private val headerItem = HeaderItem(context)
    /**
     * Starts empty, so the item count is 0 until updateData is called.
     */
    private var records: List<HouseSecurityAlarmRecordBean> = emptyList()

    /** position -1: the whole list changed; otherwise the row at position was removed. */
    fun updateData(list: List<HouseSecurityAlarmRecordBean>, position: Int) {
        records = list
        // For a removal, the list passed in must already lack that row. For example, removing
        // position 3 from 10 records means passing the 9 that are left.
        if (position == -1) notifyDataSetChanged() else notifyItemRemoved(position)
    }

    /**
     * Any type other than 1, not only 0, gets the record delegate.
     */
    fun getDelegate(viewType: Int): RecordItem = if (viewType == 1) headerItem else recordItem

    override fun getItemViewType(position: Int) = records[position].getType()

    override fun getItemCount() = records.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = getDelegate(viewType).onCreateViewHolder(parent)

    /**
     * The view type is read again from the record, so the delegate that binds a row is the one
     * that created it.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
            getDelegate(getItemViewType(position)).onBindViewHolder(holder, records[position])
}
