/*
 * After a 100 ms delay, polls every 100 ms for up to five seconds until vRmb has a visible
 * on-screen rectangle. It then stores the centers of vRmb and vCoin on the host activity.
 */
package com.zalrotia.hlvideo.ui.quiz

import android.graphics.Rect
import com.zalrotia.common.base.MBBaseActivity
import com.cyvozo.ext.getCenterPointInGlobalVisibleRect
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull

class QuizFragmentOnResumeClosure(private val quizFragment: QuizFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(100)
        withTimeoutOrNull(5000) {
            // Waits until the reward icons are visible, then hands their centers to the activity
            val rect = Rect()
            while (!quizFragment.binding.vRmb.getGlobalVisibleRect(rect))
                delay(100)
            (quizFragment.activity as? MBBaseActivity<*, *>)?.let {
                it.rmbViewPoint = quizFragment.binding.vRmb.getCenterPointInGlobalVisibleRect()
                it.coinViewPoint = quizFragment.binding.vCoin.getCenterPointInGlobalVisibleRect()
            }
        }
    }
}
