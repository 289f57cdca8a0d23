/* Stand-in for Umeng U-Share (not served): runs U-Share's callback tasks on the main thread. */
package com.umeng.socialize.common;

import android.os.Handler;
import android.os.Looper;

public final class QueuedWork {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private QueuedWork() {
    }

    public static void runInMain(Runnable task) {
        MAIN.post(task);
    }
}
