/*
 * Suspending block that posts the string paySuccessByWeb on the LiveEventBus channel of the same
 * name and takes no event.
 */
package com.zalrotia.common.manager

import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.CoroutineScope

class WebEventManagerReceiveWebDataClosure7 : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        LiveEventBus.get<String>("paySuccessByWeb").post("paySuccessByWeb")
    }
}
