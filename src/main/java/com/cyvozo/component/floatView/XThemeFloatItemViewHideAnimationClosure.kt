/*
 * Waits delayTime milliseconds, then runs the float item's hide animation.
 */
package com.cyvozo.component.floatView

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class XThemeFloatItemViewHideAnimationClosure(
    private val delayTime: Long,
    private val view: XThemeFloatItemView
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(delayTime)
        // Checked after the delay, so a view hidden in the meantime is left alone; isShow is
        // cleared before hideRealAnima runs.
        if (view.isShow) {
            view.showAnimationType = 2
            view.isShow = false
            view.hideRealAnima()
        }
    }
}
