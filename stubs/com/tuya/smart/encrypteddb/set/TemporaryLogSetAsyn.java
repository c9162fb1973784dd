// Stand-in for the maker's encrypted-db SDK: caches a record of a repeated event through the app's
// temporary store on a background thread, then calls back there with the row id.
package com.tuya.smart.encrypteddb.set;

import com.tuya.smart.encrypteddb.bean.LogBean;

import unnamed.TemporaryLogQuery;

public class TemporaryLogSetAsyn {

    public interface InsertFinishListener {
        void a(long rowId);
    }

    public static void a(final LogBean bean, final InsertFinishListener listener) {
        LogSetAsyn.EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                listener.a(TemporaryLogQuery.insert(bean));
            }
        });
    }
}
