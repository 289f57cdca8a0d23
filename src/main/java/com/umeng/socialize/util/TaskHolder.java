package com.umeng.socialize.util;

import java.lang.ref.WeakReference;
import java.util.concurrent.Future;

public class TaskHolder {

    /**
     * Held weakly: once the Future is collected, get() returns null and the next call submits a
     * new task.
     */
    private static WeakReference<Future<?>> task;

    /**
     * Submits a new background task unless the previous one is still running.
     */
    public static void startTaskIfIdle() {
        if (task != null) {
            Future<?> future = task.get();
            if (future != null && !future.isDone() && !future.isCancelled()) {
                return;
            }
        }

        Future<?> run = TaskExecutor.submit(new BackgroundTask());
        task = new WeakReference<>(run);
    }
}
