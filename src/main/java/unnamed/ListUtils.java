/*
 * Turns cloud alarm records into list rows of the house security screen, one row per alarm in the
 * same order, each carrying its month and year as text.
 */
package unnamed;

import com.tuya.community.android.communitysecurity.bean.TuyaCommunitySecurityAlarmBean;
import com.tuya.smart.community.house.security.domain.bean.HouseSecurityAlarmRecordBean;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ListUtils {

    /** The alarm records as record rows (type 0), each with the month and year of its time. */
    public static List<HouseSecurityAlarmRecordBean> toAlarmRecordList(List<TuyaCommunitySecurityAlarmBean> data) {
        // An empty input gives an empty list; a null one throws in the loop.
        List<HouseSecurityAlarmRecordBean> list = new ArrayList<>();
        // One Calendar in the default time zone is reused for every alarm; each setTimeInMillis
        // overwrites the previous time.
        Calendar calendar = Calendar.getInstance();
        for (TuyaCommunitySecurityAlarmBean alarm : data) {
            HouseSecurityAlarmRecordBean bean = new HouseSecurityAlarmRecordBean();
            bean.setAlarmRecordId(alarm.alarmRecordId);
            bean.setAlarm(alarm);
            calendar.setTimeInMillis(alarm.time);
            // Calendar months count from 0, so an alarm in March yields 2 + 1 and the month "3",
            // without a leading zero.
            bean.setMonth(String.valueOf(calendar.get(Calendar.MONTH) + 1));
            bean.setYear(String.valueOf(calendar.get(Calendar.YEAR)));
            list.add(bean);
        }
        return list;
    }
}
