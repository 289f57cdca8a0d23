/*
 * Handles an arrived IPv6 result. It mirrors the oaid result handler: it marks IPv6 done, stops
 * the IPv6 timeout job, and starts doTrackInstall if the oaid side has finished by result or by
 * timeout. It then reports the request timing.
 */
package com.xy.trackInstall

import android.util.Log
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Job

/**
 * ipv6结果回调处理
 **/
class TrackInstallManagerTrackInstallClosure3(
    private val ipV6ResultIFinish: AtomicReference<Boolean?>,
    private val ipV6TimeOutJob: AtomicReference<Job?>,
    private val startTime: Long,
    private val oaIdResultFinish: AtomicReference<Boolean?>,
    private val oaIdTimeOutFinish: AtomicReference<Boolean?>,
    private val extendMap: Map<String, Any?>?,
    private val businessCallback: ((String) -> Unit)?,
    private val ipV6DelayTime: Long
) : (Long, String?) -> Unit {
    override fun invoke(time: Long, ipV6: String?) {
        ipV6ResultIFinish.set(true)
        // A null job means no IPv6 timeout job is registered, so nothing is cancelled.
        ipV6TimeOutJob.get()?.cancel()
        Log.d("monitor", "ipV6上报 耗时: ${System.currentTimeMillis() - startTime} ms")
        // If the oaid side is still pending, the oaid handler starts the install later when it
        // sees ipV6ResultIFinish.
        if (oaIdResultFinish.get() == true || oaIdTimeOutFinish.get() == true) {
            TrackInstallManager.doTrackInstall(extendMap, businessCallback)
        }
        // For example, startTime 2000, time 2300 and ipV6DelayTime 500 give 300 ms and overtime
        // flag 0. A null ipV6 sends success flag 0.
        TrackInstallManager.timeConsuming(
            "ipv6_request",
            if (ipV6 != null) 1 else 0,
            time - startTime,
            if ((time - startTime) > ipV6DelayTime) 1 else 0
        )
    }
}
