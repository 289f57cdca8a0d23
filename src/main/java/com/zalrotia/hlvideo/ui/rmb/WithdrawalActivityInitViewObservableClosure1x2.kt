/*
 * Starts a number animation on binding.m toward the level's biAmount, and another on binding.n
 * toward rmbAmount. Each runs over 1000 ms. Both bounds of each animation pass through format2F
 * and then toFloatOrZero before use.
 */
package com.zalrotia.hlvideo.ui.rmb

import com.zalrotia.common.ext.startNumberDanceAnimation
import com.zalrotia.common.ext.toFloatOrZero
import com.zalrotia.hlvideo.bean.WithdrawalLevelBean
import com.xy.xframework.extensions.format2F
import kotlinx.coroutines.CoroutineScope

class WithdrawalActivityInitViewObservableClosure1x2(
    private val activity: WithdrawalActivity,
    private val level: WithdrawalLevelBean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        var redAmount = activity.binding.m

        // Animate from the currently shown value to the new one
        redAmount.startNumberDanceAnimation(
            start = activity.binding.m.text.toString().format2F().toFloatOrZero(),
            end = level.biAmount.format2F().toFloatOrZero(),
            duration = 1000L
        )

        var rmbAmount = activity.binding.n

        // binding.n gets the same treatment, with rmbAmount as its target and the same 1000 ms
        // duration.
        rmbAmount.startNumberDanceAnimation(
            start = activity.binding.n.text.toString().format2F().toFloatOrZero(),
            end = level.rmbAmount.format2F().toFloatOrZero(),
            duration = 1000L
        )
    }
}
