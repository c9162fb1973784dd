// Stand-in for the maker's camera kit: its worker thread.
package com.tuya.smart.camera.utils.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class UPThreadPoolManager {
    private static final UPThreadPoolManager INSTANCE = new UPThreadPoolManager();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static UPThreadPoolManager getInstance() {
        return INSTANCE;
    }

    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }
}
