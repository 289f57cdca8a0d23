/*
 * Polls until the drama widget is gone, stops playing, or the shared countDelay passes 5000,
 * adding 500 to it each round, then gives withContextMain a follow-up closure built from the same
 * countDelay, activity and callback.
 */
package com.zalrotia.hlvideo.ui.drama.detail

import com.cyvozo.ext.withContextMain
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import java.util.concurrent.atomic.AtomicReference

class DramaDetailActivityShowingNewDialogClosure(
    private val activity: DramaDetailActivity,
    private val countDelay: AtomicReference<Long?>,
    private val callback: () -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Poll every 500 ms while the drama keeps playing
        while (activity.mDramaWidget != null) {
            if (activity.mDramaWidget?.isPlaying() == false) break
            val element = countDelay.get() ?: 0L
            // The counter starts at 0 when null, so it reaches 5500 after eleven 500 ms waits, at
            // most about 5.5 s.
            if (element > 5000) break
            countDelay.set(element + 500)
            delay(500)
        }
        withContextMain(DramaDetailActivityShowingNewDialogClosure1x1(countDelay, activity, callback))
    }
}
