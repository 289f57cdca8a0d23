package com.zalrotia.common.util

import com.zalrotia.common.network.ResponseThrowable
import com.xy.common.ext.debugLog

object HapActivityStartInterceptorRequestConfigClosure : (ResponseThrowable) -> Unit {
    override fun invoke(it: ResponseThrowable) {
        "request /api/adData/getQuickAppInterceptRule error ${it.e?.message}".debugLog("@ACT")
    }
}
