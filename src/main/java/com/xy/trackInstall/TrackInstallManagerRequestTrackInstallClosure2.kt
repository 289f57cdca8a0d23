/*
 * Calls the install-tracking endpoint with the parameter map. It hands the whole response,
 * together with the time it arrived, to the callback. Unlike the IPv6 request, it caches nothing.
 */
package com.xy.trackInstall

import com.xy.common.ext.debugLog
import com.xy.trackInstall.api.TrackInstallApi
import com.xy.trackInstall.bean.TResponse
import com.xy.trackInstall.bean.TrackInstallBean
import kotlinx.coroutines.CoroutineScope

/**
 * 请求激活、新增的上报
 **/
class TrackInstallManagerRequestTrackInstallClosure2(
    private val api: TrackInstallApi,
    private val map: Map<String, Any?>,
    private val callBack: (Long, TResponse<TrackInstallBean>) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // An exception thrown here leaves invoke, so the callback is skipped.
        val result = api.trackInstall(map)
        debugLog(msg = "归因接口-->接口返回", tag = "TrackInstallManager")
        //回调结果
        callBack(System.currentTimeMillis(), result)
        debugLog(msg = "如果返回码是204，那么表示上传成功")
    }
}
