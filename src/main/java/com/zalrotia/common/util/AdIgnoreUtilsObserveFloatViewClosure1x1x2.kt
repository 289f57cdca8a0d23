/*
 * Coroutine body that just calls the wrapped function, so a plain callback can be launched as a
 * block.
 */
package com.zalrotia.common.util

import kotlinx.coroutines.CoroutineScope

class AdIgnoreUtilsObserveFloatViewClosure1x1x2(
    private val block: () -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        block()
    }
}
