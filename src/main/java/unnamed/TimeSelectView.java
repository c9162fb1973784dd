/*
 * Wraps an inflated date picker and a 24-hour time picker. setTime spreads a timestamp over both,
 * and getTime joins their fields back into milliseconds in the device's time zone.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TimePicker;

import java.util.Calendar;

public class TimeSelectView {
    private final View view;
    private final DatePicker datePicker;
    private final TimePicker timePicker;

    public TimeSelectView(Context context) {
        // Inflated without a parent, so the caller attaches the view returned by getView.
        view = LayoutInflater.from(context).inflate(R.layout.visitor_time_select, null);
        datePicker = view.findViewById(R.id.dp_visitor_date);
        timePicker = view.findViewById(R.id.tp_visitor_time);
        timePicker.setIs24HourView(true);
    }

    public void setTime(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        // Calendar months and DatePicker months both count from 0, so the month passes through
        // unchanged.
        datePicker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        timePicker.setHour(calendar.get(Calendar.HOUR_OF_DAY));
        timePicker.setMinute(calendar.get(Calendar.MINUTE));
    }

    public View getView() {
        return view;
    }

    public long getTime() {
        Calendar calendar = Calendar.getInstance();
        // Seconds and milliseconds are zeroed, so a time given to setTime comes back rounded down
        // to the minute.
        calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                timePicker.getHour(), timePicker.getMinute(), 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
}
