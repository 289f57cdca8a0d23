/*
 * After a cancellable four-second delay, finds OptionFinger1 under the given view and, when it is
 * found, makes it visible, loads the finger PAG asset into it and starts playback.
 */
package com.zalrotia.hlvideo.ui.quiz

import android.view.View
import com.zalrotia.freehappy.R
import com.cyvozo.ext.loadImage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import org.libpag.PAGFile
import org.libpag.PAGView

/**
 * 引导用户点击选项索引 1。
 */
class QuizFragmentShowRightAnswerGuideClosure2(
    private val view: View?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(4000)
        // The result is null when view is null or has no descendant with this id, and nothing is
        // shown.
        val option1Finger = view?.findViewById<PAGView?>(R.id.OptionFinger1)
        // 4秒后显示手指引导
        if (option1Finger != null) {
            option1Finger.visibility = View.VISIBLE
            val composition = PAGFile.Load(option1Finger.resources.assets, "withdraw_finger.pag")
            option1Finger.loadImage(composition, 1)
            option1Finger.play() // 播放动画
        }
    }
}
