// Stand-in for the UI kit's date wheel: the platform DatePicker, read and set in milliseconds.
package com.tuya.smart.uispecs.community.picker;

import android.content.Context;

import java.util.Calendar;

public class DatePicker {
    private final android.widget.DatePicker picker;

    public DatePicker(Context context) {
        picker = new android.widget.DatePicker(context);
    }

    public void a(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        picker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }

    public android.view.View a() {
        return picker;
    }

    public long b() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(picker.getYear(), picker.getMonth(), picker.getDayOfMonth(), 23, 59, 59);
        return calendar.getTimeInMillis();
    }
}
