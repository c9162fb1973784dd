// Stand-in for the maker's encrypted-db SDK: inserts a log record through the app's writer on a
// background thread, then calls back there with the row id.
package com.tuya.smart.encrypteddb.set;

import com.tuya.smart.encrypteddb.bean.LogBean;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.LogDbWriter;

public class LogSetAsyn {
    static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    public interface InsertFinishListener {
        void a(long rowId);
    }

    public static void a(final LogBean bean, final InsertFinishListener listener) {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                long rowId = LogDbWriter.insert(bean);
                if (listener != null) {
                    listener.a(rowId);
                }
            }
        });
    }
}
