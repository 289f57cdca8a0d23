/*
 * Delivers a cached response by calling the response callback with cr, then the data callback with
 * cr.data cast to T.
 */
package com.cyvozo.manager

import com.xy.network.XResponse

class CacheProxyRequestClosure3x1<T>(
    private val successForResponse: (suspend (response: XResponse<T>) -> Unit)?,
    private val cr: XResponse<T>,
    private val successForData: (suspend (data: T) -> Unit)?
) {
    suspend operator fun invoke() {
        successForResponse?.invoke(cr)
        successForData?.invoke(cr.data as T)
    }
}
