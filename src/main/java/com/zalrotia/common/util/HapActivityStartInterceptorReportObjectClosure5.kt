package com.zalrotia.common.util

class HapActivityStartInterceptorReportObjectClosure5 : suspend (Any?) -> Unit {
    override suspend fun invoke(it: Any?) {
        // The report result is ignored.
    }
}
