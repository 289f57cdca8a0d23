/*
 * One second after it starts, sets InsertAdShowUtils.inited to true. The flag stays unset if the
 * scope is cancelled first.
 */
package com.zalrotia.common.ui.main

import com.zalrotia.common.util.InsertAdShowUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class MainActivityOnResumeClosure2 : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(1 * 1000L)
        InsertAdShowUtils.inited = true
    }
}
