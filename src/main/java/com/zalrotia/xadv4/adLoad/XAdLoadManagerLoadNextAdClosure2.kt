/*
 * Timeout guard for a business-channel load: after loadTimeout milliseconds it treats the load as
 * done and calls loadAdComplete with false, so a stalled load frees its business channel.
 */
package com.zalrotia.xadv4.adLoad

import com.zalrotia.xadv4.cache.XCacheAd
import com.xy.common.ext.debugLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class XAdLoadManagerLoadNextAdClosure2(
    private val loadTimeout: Long,
    private val xCacheAd: XCacheAd,
    private val adId: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(loadTimeout)
        debugLog("使用业务通道,加载超时，loadTimeout=${loadTimeout}, ${xCacheAd.adLoadConfig}", "adLoadManager")
        XAdLoadManager.loadAdComplete(adId, false)
    }
}
