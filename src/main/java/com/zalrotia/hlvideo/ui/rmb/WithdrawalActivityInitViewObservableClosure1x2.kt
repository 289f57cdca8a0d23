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
        var redAmount = activity.binding.tvRedNum

        // Animate from the currently shown value to the new one
        redAmount.startNumberDanceAnimation(
            fromNumber = activity.binding.tvRedNum.text.toString().format2F().toFloatOrZero(),
            toNumber = level.biAmount.format2F().toFloatOrZero(),
            duration = 1000L
        )

        var rmbAmount = activity.binding.tvRedRmb

        rmbAmount.startNumberDanceAnimation(
            fromNumber = activity.binding.tvRedRmb.text.toString().format2F().toFloatOrZero(),
            toNumber = level.rmbAmount.format2F().toFloatOrZero(),
            duration = 1000L
        )
    }
}
