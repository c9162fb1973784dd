/*
 * Binds a month header row of the alarm records by casting the row's root view to a TextView.
 */
package unnamed

import android.content.Context
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.tuya.smart.community.house.security.domain.bean.HouseSecurityAlarmRecordBean

import java.text.DateFormatSymbols

/**
 * The header of a month's alarm records: the month's name and its year.
 */
class HeaderItem(context: Context) : RecordItem(context) {
    override val layoutId = R.layout.security_item_alarm_header

    /**
     * month is converted to a number and used minus one as an index into the locale's month names,
     * so month 3 gives index 2, the third name.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, bean: HouseSecurityAlarmRecordBean) {
        (holder.itemView as TextView).text = DateFormatSymbols.getInstance().months[bean.month.toInt() - 1] + " " + bean.year
    }
}
