/*
 * Wraps one API call that can run against a cache-backed API object or a network one, and `stage`
 * decides how results reach the callbacks. With NONE it makes only a network request. With the two
 * twice stages it reads the cache on an IO coroutine, posts a successful cached result on the main
 * thread, then makes the network request with helper callbacks that receive the cached response.
 * Any other stage uses the cached response only while its file is fresh, and otherwise falls back
 * to the network.
 */
package com.cyvozo.manager

import com.cyvozo.ext.launchIOCatch
import com.cyvozo.ext.launchMainCatch
import com.cyvozo.ext.withContextMain
import com.xy.network.XResponse
import com.xy.network.XResponseThrowable
import com.xy.network.ext.request as netRequest
import java.io.File
import kotlin.math.abs
import kotlinx.coroutines.GlobalScope

abstract class CacheProxy<T : Any, R>(internal val stage: CacheStage = CacheStage.NONE,
                                internal val realNetBlock: suspend (R) -> XResponse<T>) {
    /**
     * Must be set before request runs with any stage but NONE, since it is force-unwrapped; netApi
     * must likewise be set for every network call.
     */
    var cacheApi: R? = null
    var netApi: R? = null

    /**
     * Runs the network call directly, ignoring stage and cache.
     */
    suspend operator fun invoke(): XResponse<T> = realNetBlock.invoke(netApi!!)

    fun request(
        showToast: Boolean = true,
        trackData: String? = null,
        error: (XResponseThrowable) -> Unit = {},
        successForResponse: (suspend (XResponse<T>) -> Unit)? = null,
        successForData: (suspend (T) -> Unit)? = null,
    ) {
        if (stage == CacheStage.NONE) {
            //没有缓存数据
            suspend { realNetBlock(netApi!!) }.netRequest(showToast, trackData, error, successForResponse, successForData)
        } else if (stage == CacheStage.RESPONSE_TWICE || stage == CacheStage.RESPONSE_DIF_TWICE) {
            //有缓存数据，但是回调两次，如果两次返回数据不一致，则以网络数据为主
            GlobalScope.launchIOCatch {
                // A failed cache read delivers nothing here but still leads to the network request
                // below.
                val cr = realNetBlock(cacheApi!!)  //优先返回一次缓存数据
                if (cr.isSuccess()) {
                    launchMainCatch {
                        successForResponse?.invoke(cr)
                        successForData?.invoke(cr.data as T)
                    }
                }
                CacheProxyRequestProClosure2x1(this@CacheProxy).netRequest(showToast, trackData, error,
                    CacheProxyRequestClosure2x2(cr, this@CacheProxy, this, successForResponse),
                    CacheProxyRequestClosure2x3(cr, this@CacheProxy, this, successForData))
            }
        } else {
            //只回调一次，只可能是缓存或者网络的其中一个数据
            GlobalScope.launchIOCatch {
                val validTimeMs = stage.validTimeMs
                //有效期内使用缓存数据
                val cr = realNetBlock(cacheApi!!)
                // Valid only if the read succeeded, the cache file exists and its age is within
                // validTimeMs; abs also accepts timestamps slightly in the future. Example: with
                // validTimeMs 60000, a file modified 30000 ms ago is used, one modified 90000 ms
                // ago is not.
                val isValid = if (!cr.isSuccess()) {
                    false
                } else {
                    val cacheFile = File(cr.mLocalCacheFileName)
                    if (!cacheFile.exists()) {
                        false
                    } else {
                        val diffTime = System.currentTimeMillis() - cacheFile.lastModified()
                        abs(diffTime) <= validTimeMs
                    }
                }
                if (isValid) {
                    withContextMain { CacheProxyRequestClosure3x1(successForResponse, cr, successForData)() }
                    // Returning here skips the network request, so only one callback round
                    // happens.
                    return@launchIOCatch
                }
                CacheProxyRequestProClosure3x1(this@CacheProxy).netRequest(showToast, trackData, error,
                    CacheProxyRequestClosure3x2(this, successForResponse),
                    CacheProxyRequestClosure3x3(this, cr, successForData))
            }
        }
    }
}
