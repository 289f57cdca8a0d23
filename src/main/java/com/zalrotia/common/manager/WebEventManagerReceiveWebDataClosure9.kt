/*
 * Suspending block that passes the web event's mData to o.i and ignores the scope argument.
 */
package com.zalrotia.common.manager

import com.xy.xframework.bean.WebEvent

import f.k.a.o
import kotlinx.coroutines.CoroutineScope

class WebEventManagerReceiveWebDataClosure9(private val webEvent: WebEvent) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        o.i(webEvent.mData)
    }
}
