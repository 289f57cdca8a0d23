/*
 * Waits 800 ms, then writes the drama's lowest unlock index into the shared reference, defaulting
 * to 1 without a bean. At 1 or below it closes the activity unless a web payment succeeded.
 */
package com.zalrotia.hlvideo.ui.drama.detail

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DramaDetailActivityPlayUnlockDramaIndexClosure(
    private val minUnlockIndex: AtomicReference<Int?>,
    private val activity: DramaDetailActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(800)
        minUnlockIndex.set(activity.mDramaBean?.getMinUnlockIndex() ?: 1)
        if (minUnlockIndex.get()!! <= 1) {
            if (!activity.paySuccessByWeb) activity.finish()
        }
    }
}
