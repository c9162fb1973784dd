/*
 * Inflates and binds the row of one alarm record. Because layoutId and binding are both open, a
 * subclass can swap the layout or change what gets bound.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.tuya.smart.community.house.security.domain.bean.HouseSecurityAlarmRecordBean

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The row of one alarm record: title, description, device and time.
 */
open class RecordItem(protected val context: Context) {
    /**
     * Any layout set here must still hold the three text views that onBindViewHolder looks up.
     */
    protected open val layoutId = R.layout.security_item_alarm_record

    fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false)) {}

    open fun onBindViewHolder(holder: RecyclerView.ViewHolder, bean: HouseSecurityAlarmRecordBean) {
        val alarm = bean.alarm
        holder.itemView.run {
            findViewById<TextView>(R.id.tv_alarm_title).text = alarm.title
            findViewById<TextView>(R.id.tv_alarm_content).text = alarm.content
            // The format string joins the device name and the time. The time is read as epoch
            // milliseconds and shown as month-day and 24-hour time in the device's locale, with no
            // year.
            findViewById<TextView>(R.id.tv_alarm_time).text = context.getString(R.string.security_alarm_device_time,
                    alarm.deviceName, SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(Date(alarm.time)))
        }
    }
}
