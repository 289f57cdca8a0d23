/*
 * Wraps a no-argument block as an Animator.AnimatorListener that runs it from onAnimationEnd and
 * leaves the start, repeat and cancel callbacks empty.
 */
package com.zalrotia.hlvideo.ui.quiz

import android.animation.Animator

/**
 * 倒计时 倒计时结束监听器
 */
class QuizFragmentStartTimeDownInlinedDoOnEndClosure(val block: () -> Unit) : Animator.AnimatorListener {

    override fun onAnimationRepeat(animator: Animator) {}

    override fun onAnimationEnd(animator: Animator) {
        block.invoke()
    }

    override fun onAnimationCancel(animator: Animator) {}

    override fun onAnimationStart(animator: Animator) {}

}
