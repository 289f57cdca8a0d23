/*
 * Polls the quiz widget until its playing state matches playStatus, asking the fragment to play
 * again once the shared countDelay exceeds 2000 ms. It then runs the callback on the main thread.
 */
package com.zalrotia.hlvideo.ui.quiz

import com.cyvozo.ext.withContextMain
import com.xy.common.ext.debugLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import java.util.concurrent.atomic.AtomicReference

class QuizFragmentPlayVideoClosure(
    private val quizFragment: QuizFragment,
    private val playStatus: Boolean,
    private val countDelay: AtomicReference<Long?>,
    private val callback: (() -> Unit)?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // If quizWidget becomes null the loop exits, and the callback still runs.
        while (quizFragment.quizWidget != null && quizFragment.quizWidget?.isPlaying != playStatus) {
            // After waiting more than 2 seconds, playback is requested again
            if ((countDelay.get() ?: 0L) > 2000) {
                quizFragment.playVideo(playStatus, callback)
                countDelay.set(0L)
            } else {
                // A null count is treated as 0, and each pass adds 500 ms, so starting from 0 the
                // retry fires on the sixth pass, after 2500 ms.
                countDelay.set((countDelay.get() ?: 0L) + 500)
                delay(500)
            }
        }
        withContextMain {
            debugLog("startPlay callback " + countDelay.get(), quizFragment.TAG)
            callback?.invoke()
        }
    }
}
