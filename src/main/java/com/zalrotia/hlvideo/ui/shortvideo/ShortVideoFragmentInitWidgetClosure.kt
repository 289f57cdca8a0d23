/*
 * Coroutine body that suspends for two seconds and then calls dismissLoading on the fragment.
 */
package com.zalrotia.hlvideo.ui.shortvideo

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class ShortVideoFragmentInitWidgetClosure(
    private val fragment: ShortVideoFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(2000)
        fragment.dismissLoading()
    }
}
