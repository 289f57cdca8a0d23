/*
 * Handles an arrived oaid result. It is one of four handlers that share AtomicReference flags for
 * the oaid result, the oaid timeout, the IPv6 result and the IPv6 timeout. It marks the oaid side
 * done, stops the oaid timeout job, starts doTrackInstall once the IPv6 side has finished, and
 * reports timing.
 */
package com.xy.trackInstall

import android.util.Log
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Job

/**
 * 获取到oaid，取消延迟
 **/
class TrackInstallManagerTrackInstallClosure(
    private val oaIdResultFinish: AtomicReference<Boolean?>,
    private val oaIDTimeOutJob: AtomicReference<Job?>,
    private val startTime: Long,
    private val ipV6TimeOutFinish: AtomicReference<Boolean?>,
    private val ipV6ResultIFinish: AtomicReference<Boolean?>,
    private val extendMap: Map<String, Any?>?,
    private val businessCallback: ((String) -> Unit)?,
    private val oaIdDelayTime: Long
) : ((Long, String?) -> Unit) {
    override fun invoke(time: Long, oaId: String?) {
        oaIdResultFinish.set(true)
        // A null job means no timeout job is registered, so nothing is cancelled.
        oaIDTimeOutJob.get()?.cancel()
        Log.d("monitor", "oaid获取 耗时：${System.currentTimeMillis() - startTime} ms")
        // If the IPv6 side is still pending, the IPv6 handler starts the install later when it
        // sees oaIdResultFinish.
        if (ipV6TimeOutFinish.get() == true || ipV6ResultIFinish.get() == true) {
            TrackInstallManager.doTrackInstall(extendMap, businessCallback)
        }
        // For example, startTime 1000, time 1600 and oaIdDelayTime 500 give 600 ms and overtime
        // flag 1. A null oaId sends success flag 0.
        TrackInstallManager.timeConsuming(
            "oaid_get",
            if (oaId != null) 1 else 0,
            time - startTime,
            if ((time - startTime) > oaIdDelayTime) 1 else 0
        )
    }
}
