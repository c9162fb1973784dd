/*
 * Stores repeated log events in table_tl keyed by repeat key, counts them and drains a whole group
 * at once. Every method is synchronized on the class and closes the shared database in finally, so
 * calls never interleave and none leaves the database open.
 */
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.tuya.smart.encrypteddb.bean.LogBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The temporary cache of repeated events, grouped by repeat key. A group that is queried is taken
 * out of the cache, so it is processed once.
 */
public class TemporaryLogQuery {

    public static synchronized long insert(LogBean bean) {
        ContentValues values = new ContentValues();
        values.put("log", bean.getLog());
        values.put("timestamp", bean.getT());
        values.put("eventId", bean.getCreateId());
        values.put("repeatKey", bean.getRepeatKey());
        try {
            // Returns the new row id, or -1 when SQLite rejects the insert.
            return DbManager.getInstance().getDatabase().insert("table_tl", null, values);
        } finally {
            DbManager.getInstance().close();
        }
    }

    public static synchronized long count(String repeatKey) {
        try (Cursor cursor = DbManager.getInstance().getDatabase()
                .rawQuery("SELECT COUNT(*) FROM table_tl WHERE repeatKey = ?", new String[]{repeatKey})) {
            // COUNT(*) always yields one row; the 0 fallback covers an empty cursor.
            return cursor.moveToFirst() ? cursor.getLong(0) : 0;
        } finally {
            DbManager.getInstance().close();
        }
    }

    public static synchronized List<LogBean> query(String repeatKey) {
        List<LogBean> logs = new ArrayList<>();
        SQLiteDatabase db = DbManager.getInstance().getDatabase();
        // Rows come back in insertion order. The repeat key is not selected, so each bean gets the
        // one passed in.
        try (Cursor cursor = db.rawQuery("SELECT log, timestamp, eventId FROM table_tl WHERE repeatKey = ? ORDER BY id",
                new String[]{repeatKey})) {
            while (cursor.moveToNext()) {
                LogBean bean = new LogBean();
                bean.setLog(cursor.getString(0));
                bean.setT(cursor.getLong(1));
                bean.setCreateId(cursor.getString(2));
                bean.setRepeatKey(repeatKey);
                logs.add(bean);
            }
            // The delete runs inside the same lock, so no insert for this key can land between the
            // read and the delete and be lost.
            db.delete("table_tl", "repeatKey = ?", new String[]{repeatKey});
        } finally {
            DbManager.getInstance().close();
        }
        return logs;
    }
}
