/*
 * Forwards a response to an optional callback, printing and swallowing any Exception it throws; a
 * null callback makes the call do nothing.
 */
package com.cyvozo.manager

import com.xy.network.XResponse
import kotlinx.coroutines.CoroutineScope

class CacheProxyRequestClosure3x2<T>(
    private val scope: CoroutineScope,
    private val successForResponse: (suspend (response: XResponse<T>) -> Unit)?
) : suspend (XResponse<T>) -> Unit {
    override suspend fun invoke(response: XResponse<T>) {
        try {
            successForResponse?.invoke(response)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
