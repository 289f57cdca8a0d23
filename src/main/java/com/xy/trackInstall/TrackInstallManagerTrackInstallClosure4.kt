/*
 * Runs when the IPv6 wait times out. It sets the IPv6 timeout flag, which the oaid handlers accept
 * as the IPv6 side being finished. If the oaid side has already finished, it starts doTrackInstall
 * itself.
 */
package com.xy.trackInstall

import android.util.Log
import java.util.concurrent.atomic.AtomicReference

/**
 * ipv6 请求超时处理
 **/
class TrackInstallManagerTrackInstallClosure4(
    private val ipV6TimeOutFinish: AtomicReference<Boolean?>,
    private val ipV6DelayTime: Long,
    private val oaIdResultFinish: AtomicReference<Boolean?>,
    private val oaIdTimeOutFinish: AtomicReference<Boolean?>,
    private val extendMap: Map<String, Any?>?,
    private val businessCallback: ((String) -> Unit)?
) : ((Long) -> Unit) {
    /**
     * The time argument is unused, and no timing is reported for a timeout.
     */
    override fun invoke(time: Long) {
        ipV6TimeOutFinish.set(true)
        Log.d("monitor", "ipV6超时 : $ipV6DelayTime")
        if (oaIdResultFinish.get() == true || oaIdTimeOutFinish.get() == true) {
            TrackInstallManager.doTrackInstall(extendMap, businessCallback)
        }
    }
}
