/* Stand-in for Umeng U-Share (not served): the executor its background tasks run on. */
package com.umeng.socialize.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public final class TaskExecutor {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private TaskExecutor() {
    }

    public static Future<?> submit(Runnable task) {
        return EXECUTOR.submit(task);
    }
}
