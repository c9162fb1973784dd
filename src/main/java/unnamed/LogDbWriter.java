/*
 * Copies a LogBean's log, t and create id into an LBean, the create id as its event id, and stores
 * it through LogInserter, returning what insertLog returns.
 */
package unnamed;

import com.tuya.smart.encrypteddb.bean.LogBean;
import com.tuya.smart.stat.db.LBean;

/**
 * Writes a LogBean as a row of the log table, the way LogInserter writes the SDK's rows.
 */
public class LogDbWriter {

    public static long insert(LogBean bean) {
        LBean row = new LBean();
        row.setLog(bean.getLog());
        row.setT(bean.getT());
        row.setEventId(bean.getCreateId());
        return LogInserter.insertLog(row);
    }
}
