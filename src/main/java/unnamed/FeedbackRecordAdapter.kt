/*
 * Holds the feedback rows in its own list and binds each one into the record layout. setItems
 * replaces the whole list for a first page or a refresh, and appendItems adds a later page at the
 * end. Binding formats the creation time and picks the reply text or the no-reply text.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The rows of the feedback records: the text, when it was sent, and the reply or that it awaits one.
 */
class FeedbackRecordAdapter(private val context: Context) : RecyclerView.Adapter<FeedbackRecordAdapter.Holder>() {
    private val items = arrayListOf<FeedbackItem>()

    fun setItems(list: List<FeedbackItem>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    fun appendItems(list: List<FeedbackItem>) {
        items.addAll(list)
        // The start is the old size: ten rows plus a page of ten makes size 20, so rows 10 to 19
        // are announced as inserted.
        notifyItemRangeInserted(items.size - list.size, list.size)
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(LayoutInflater.from(context).inflate(R.layout.feedback_item_record, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.itemView.run {
            findViewById<TextView>(R.id.tv_feedback_content).text = item.content
            findViewById<TextView>(R.id.tv_feedback_time).text =
                    SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(Date(item.gmtCreate))
            findViewById<TextView>(R.id.tv_feedback_reply).text =
                    item.reply?.let { context.getString(R.string.feedback_reply, it) } ?: context.getString(R.string.feedback_no_reply)
        }
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view)

    class ItemDecoration(context: Context) : SpaceItemDecoration(DensityUtils.dip2px(context, 10f), 0, false)
}
