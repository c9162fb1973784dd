/*
 * Owns the single connection to "stat_log.db", which opens lazily and is shared by a reference
 * count. init must run before getInstance, which otherwise returns null.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The statistics database: the log table and the temporary cache of repeated events. Every
 * getDatabase is paired with a close; the database is closed when the last user closes it.
 */
public class DbManager {
    private static DbManager instance;
    private final Helper helper;
    private SQLiteDatabase database;
    /**
     * Counts getDatabase calls not yet closed. Two calls open the database once and return the
     * same object; the first close brings the count to 1, and the second brings it to 0 and closes
     * the helper.
     */
    private int openCount;

    private DbManager(Context context) {
        helper = new Helper(context);
    }

    static synchronized void init(Context context) {
        // The application context is kept rather than the caller's, so an activity passed in is
        // not held. Calling init again replaces the instance and its helper.
        instance = new DbManager(context.getApplicationContext());
    }

    public static synchronized DbManager getInstance() {
        return instance;
    }

    public synchronized SQLiteDatabase getDatabase() {
        if (openCount++ == 0) {
            database = helper.getWritableDatabase();
        }
        return database;
    }

    public synchronized void close() {
        if (--openCount == 0) {
            helper.close();
        }
    }

    private static class Helper extends SQLiteOpenHelper {

        Helper(Context context) {
            super(context, "stat_log.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // Both tables share the id, log, timestamp and eventId columns, and table_tl adds
            // repeatKey.
            db.execSQL("CREATE TABLE IF NOT EXISTS table_l (id INTEGER PRIMARY KEY AUTOINCREMENT, log TEXT,"
                    + " timestamp INTEGER NOT NULL DEFAULT 0, eventId TEXT)");
            db.execSQL("CREATE TABLE IF NOT EXISTS table_tl (id INTEGER PRIMARY KEY AUTOINCREMENT, log TEXT,"
                    + " timestamp INTEGER NOT NULL DEFAULT 0, eventId TEXT, repeatKey TEXT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Moving between schema versions is left to DbUpgrader, which gets both version
            // numbers.
            new DbUpgrader(db, oldVersion, newVersion).onUpgrade();
        }
    }
}
