/*
 * After a cancellable four-second delay, finds OptionFinger0 under the given view and, when it is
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
 * 引导用户点击选项索引 0。
 */
class QuizFragmentShowRightAnswerGuideClosure(
    private val view: View?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(4000)
        // The result is null when view is null or has no descendant with this id, and the guide is
        // then skipped.
        val option0Finger = view?.findViewById<PAGView?>(R.id.OptionFinger0)
        // 4秒后显示手指引导
        if (option0Finger != null) {
            option0Finger.visibility = View.VISIBLE
            val composition = PAGFile.Load(option0Finger.resources.assets, "withdraw_finger.pag")
            option0Finger.loadImage(composition, 1)
            option0Finger.play() // 播放动画
        }
    }
}
