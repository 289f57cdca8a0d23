/*
 * Waits out whatever remains of the configured maximum splash loading time, then sends the
 * activity to the main screen unless an ad is showing or already marked ready.
 */
package com.zalrotia.common.ui.splash

import com.zalrotia.common.manager.DataStoreManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * 等待最大广告超时时间
 */
class SplashActivityInitBusinessClosure4x1(
    private val activity: SplashActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The wait is the limit in milliseconds minus the time already spent. For example, a limit
        // of 10 s with 3,000 ms elapsed gives 7,000 ms; a null config falls back to 10 s.
        val awaitTime =
            (DataStoreManager.getGlobalConfig().app_start_max_loading_time ?: 10).times(1000L) -
                    (System.currentTimeMillis() - activity.initBusinessStartTime)
        delay(awaitTime)
        if (!activity.hasAdShowing && !activity.adReady) {
            activity.adReady = true
            activity.goMain()
        }
    }
}
