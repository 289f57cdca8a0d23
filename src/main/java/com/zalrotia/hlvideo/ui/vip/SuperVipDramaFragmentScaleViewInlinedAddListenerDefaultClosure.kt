/*
 * Adapts one end callback to Animator.AnimatorListener by forwarding onAnimationEnd and ignoring
 * start, cancel and repeat.
 */
package com.zalrotia.hlvideo.ui.vip

import android.animation.Animator

/**
 * 缩放动画结束监听器
 */
class SuperVipDramaFragmentScaleViewInlinedAddListenerDefaultClosure(private val onEnd: (Animator) -> Unit) :Animator.AnimatorListener {
    /**
     * Android also calls this after a cancel, so onEnd runs then too.
     */
    override fun onAnimationEnd(animator: Animator) {
        onEnd(animator)
    }

    override fun onAnimationStart(animator: Animator) {
    }
    override fun onAnimationCancel(animator: Animator) {
    }
    override fun onAnimationRepeat(animator: Animator) {
    }
}
