/*
 * Turns two Boolean-taking lambdas into an AnimatorListener that reports start as false and end as
 * true.
 */
package com.zalrotia.common.util

import android.animation.Animator

class AnimatorUtilOnAnimationStartOrEndInlinedAddListenerDefaultClosure(
    private val startBlock: (isEnd: Boolean) -> Unit,
    private val endBlock: (isEnd: Boolean) -> Unit
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) = startBlock.invoke(false)

    override fun onAnimationEnd(animation: Animator) = endBlock.invoke(true)
    /**
     * Cancel and repeat are ignored, so neither block runs for them.
     */
    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}
}
