/*
 * Inserts one log row into table_l, mapping only the bean fields that are set to columns.
 */
package unnamed;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.tuya.smart.stat.db.LBean;

public class LogInserter {

    /**
     * Synchronized so that inserts run one at a time. The database is closed after every attempt,
     * and -1 is returned when the insert fails or throws.
     */
    public static synchronized long insertLog(LBean bean) {
        ContentValues values = buildValues(bean);
        SQLiteDatabase db = DbManager.getInstance().getDatabase();
        long rowId = -1;
        try {
            rowId = db.insert("table_l", null, values);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            DbManager.getInstance().close();
        }
        return rowId;
    }

    private static ContentValues buildValues(LBean bean) {
        ContentValues values = new ContentValues();
        if (null != bean.getId()) {
            values.put("id",
                    bean.getId());
        }
        if (null != bean.getLog()) {
            values.put("log",
                    bean.getLog());
        }
        // A timestamp of 0 counts as unset and is left out, just as a null id, log or eventId is.
        if (0L != bean.getT()) {
            values.put("timestamp",
                    bean.getT());
        }
        if (null != bean.getEventId()) {
            values.put("eventId",
                    bean.getEventId());
        }
        return values;
    }
}
