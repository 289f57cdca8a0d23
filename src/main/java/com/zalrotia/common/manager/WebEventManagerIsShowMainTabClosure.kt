/*
 * Suspend block that, when launched, posts the event's mData on the LiveEventBus channel
 * "isShowMainTab"; the scope argument is unused.
 */
package com.zalrotia.common.manager

import com.jeremyliao.liveeventbus.LiveEventBus
import com.xy.xframework.bean.WebEvent
import kotlinx.coroutines.CoroutineScope

class WebEventManagerIsShowMainTabClosure(private val webEvent: WebEvent) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        LiveEventBus.get("isShowMainTab", String::class.java).post(webEvent.mData)
    }
}
