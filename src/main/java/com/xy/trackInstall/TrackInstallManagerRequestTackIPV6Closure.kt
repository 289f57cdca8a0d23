/*
 * Runs the IPv6 request as a suspend block, caches the returned value in the "XyCache" store under
 * "ipv6", and then passes the completion time and the value to the callback.
 */
package com.xy.trackInstall

import com.xy.common.dataStore.CacheStore
import com.xy.common.ext.debugLog
import com.xy.trackInstall.api.TrackInstallApi
import kotlinx.coroutines.CoroutineScope

/**
 * 请求ipv6 之后的操作
 **/
class TrackInstallManagerRequestTackIPV6Closure(
    private val api: TrackInstallApi,
    private val map: Map<String, Any?>,
    private val callBack: (Long, String?) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = api.trackIpV6(map)
        // A null data field is cached as an empty string, but the callback still receives null.
        // The timestamp is taken after the cache write.
        debugLog(msg = "ipv6接口-->接口返回", tag = "TrackInstallManager")
        //1.缓存ipv6字段
        CacheStore.getCacheStoreWithKey("XyCache").write("ipv6", result.data ?: "")
        //回调结果
        callBack(System.currentTimeMillis(), result.data)
        debugLog(msg = "如果返回码是204，那么表示上传成功")
    }
}
