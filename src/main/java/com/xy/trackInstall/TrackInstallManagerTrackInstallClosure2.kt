/*
 * Runs when the oaid wait times out. It sets the oaid timeout flag, which the IPv6 handlers accept
 * as the oaid side being finished. If the IPv6 side has already finished, it starts doTrackInstall
 * itself.
 */
package com.xy.trackInstall

import android.util.Log
import java.util.concurrent.atomic.AtomicReference

/**
 * oaid 获取超时处理
 **/
class TrackInstallManagerTrackInstallClosure2(
    private val oaIdTimeOutFinish: AtomicReference<Boolean?>,
    private val oaIdDelayTime: Long,
    private val ipV6TimeOutFinish: AtomicReference<Boolean?>,
    private val ipV6ResultIFinish: AtomicReference<Boolean?>,
    private val extendMap: Map<String, Any?>?,
    private val businessCallback: ((String) -> Unit)?
) : ((Long) -> Unit) {
    /**
     * The time argument is unused, and no timing is reported for a timeout.
     */
    override fun invoke(time: Long) {
        oaIdTimeOutFinish.set(true)
        Log.d("monitor", "oaid 超时时间: $oaIdDelayTime")
        if (ipV6TimeOutFinish.get() == true || ipV6ResultIFinish.get() == true) {
            TrackInstallManager.doTrackInstall(extendMap, businessCallback)
        }
    }
}
