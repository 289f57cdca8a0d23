package com.cyvozo.manager

import com.xy.network.XResponse

class CacheProxyRequestClosure3x1(
    private val successForResponse: (suspend (response: Any?) -> Unit)?,
    private val cr: XResponse<Any>,
    private val successForData: (suspend (data: Any?) -> Unit)?
) {
    suspend operator fun invoke() {
        successForResponse?.invoke(cr)
        successForData?.invoke(cr.data)
    }
}
