/*
 * Suspending block that passes its web event to WebEventManager.pay and ignores the scope
 * argument.
 */
package com.zalrotia.common.manager

import com.xy.xframework.bean.WebEvent
import kotlinx.coroutines.CoroutineScope

class WebEventManagerReceiveWebDataClosure6(private val webEvent: WebEvent) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        WebEventManager.pay(webEvent)
    }
}
