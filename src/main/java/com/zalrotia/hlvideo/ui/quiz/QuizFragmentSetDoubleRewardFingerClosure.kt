/*
 * Waits three seconds in a coroutine, then shows the optional PAG view, loads the finger asset
 * into it and starts playback.
 */
package com.zalrotia.hlvideo.ui.quiz

import android.view.View
import com.cyvozo.ext.loadImage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import org.libpag.PAGFile
import org.libpag.PAGView

/**
 * 延迟 3 秒后显示并播放 PAG 手指引导。
 */
class QuizFragmentSetDoubleRewardFingerClosure(
    private val doubleFinger: PAGView?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // delay is cancellable, so cancelling the scope within these three seconds skips showing
        // and playing.
        delay(3000L)
        doubleFinger?.apply {
            visibility = View.VISIBLE
            val composition = PAGFile.Load(resources.assets, "withdraw_finger.pag")
            loadImage(composition, 1)
            play()
        }
    }
}
