package com.cyvozo.manager

import com.xy.network.XResponse
import kotlinx.coroutines.CoroutineScope

class CacheProxyRequestClosure3x2(
    private val scope: CoroutineScope,
    private val successForResponse: (suspend (response: Any?) -> Unit)?
) {
    suspend operator fun invoke(response: XResponse<Any>) {
        try {
            successForResponse?.invoke(response)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
