/*
 * Stand-in for Umeng U-Share (not served): its background task. U-Share's own work there
 * (its cloud config and statistics) is a service that is not rebuilt: this one only logs its run.
 */
package com.umeng.socialize.util;

public class BackgroundTask implements Runnable {
    @Override
    public void run() {
        UmLog.info("BackgroundTask", "U-Share background task ran");
    }
}
