/*
 * Waits 1.5 s, then pauses playback only if the activity still reports being paused.
 */
package com.zalrotia.hlvideo.ui.drama.detail

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DramaDetailActivityOnPauseClosure(private val activity: DramaDetailActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(1500)
        if (activity.baseActivityPause) {
            activity.pausePlay()
        }
    }
}
