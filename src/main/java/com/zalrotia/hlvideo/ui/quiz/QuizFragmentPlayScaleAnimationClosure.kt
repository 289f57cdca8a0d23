/*
 * Waits two seconds, makes the given view visible and pulses it by scaling X and Y together
 * through the same keyframes. It runs block once the animation ends.
 */
package com.zalrotia.hlvideo.ui.quiz

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class QuizFragmentPlayScaleAnimationClosure(
    private val scaleView: View,
    private val block: () -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(2000)
        scaleView.visibility = View.VISIBLE
        // The keyframes swing out to 1.1 and in to 0.9 twice and return to 1.0, so the view ends
        // at its normal size.
        val animatorScaleX = ObjectAnimator.ofFloat(
            scaleView,
            "scaleX",
            *floatArrayOf(1.0f, 1.1f, 1.0f, 0.9f, 1.0f, 1.1f, 1.0f, 0.9f, 1.0f)
        )
        val animatorScaleY = ObjectAnimator.ofFloat(
            scaleView,
            "scaleY",
            *floatArrayOf(1.0f, 1.1f, 1.0f, 0.9f, 1.0f, 1.1f, 1.0f, 0.9f, 1.0f)
        )
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(animatorScaleX, animatorScaleY)
        // Nine values spread over 2000 ms give eight segments of 250 ms each.
        animatorSet.duration = 2000
        animatorSet.start()
        // The listener is added after start(); block runs only from onAnimationEnd, and the other
        // callbacks do nothing.
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {
                block()
            }

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {}
        })
    }
}
