/*
 * Animates two number displays from the values their text shows now to the amounts in a
 * WithdrawalLevelBean, when called as a suspend function with a CoroutineScope. Each start and
 * target value goes through format2F and then toFloatOrZero, and both animations run for 1000 ms.
 */
package com.zalrotia.hlvideo.ui.rmb

import com.zalrotia.common.ext.startNumberDanceAnimation
import com.zalrotia.common.ext.toFloatOrZero
import com.zalrotia.hlvideo.bean.WithdrawalLevelBean
import com.xy.xframework.extensions.format2F
import kotlinx.coroutines.CoroutineScope

class WithdrawalActivityInitViewObservableClosure2x2(
    private val activity: WithdrawalActivity,
    private val bean: WithdrawalLevelBean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        val coinCount = activity.binding.i
        // The start value is read from the text already on screen, so a repeated run animates from
        // the last shown value, not from zero.
        val coinCountStr = activity.binding.i.text.toString().format2F().toFloatOrZero()
        val targetCoinCount = bean.biAmount.format2F().toFloatOrZero()

        coinCount
            .startNumberDanceAnimation(
                coinCountStr,
                targetCoinCount,
                1000L,
            )


        // This is the same sequence as above, applied to bean.rmbAmount and binding.j.
        val rmbAmount = activity.binding.j
        val rmbAmountStr = activity.binding.j.text.toString().format2F().toFloatOrZero()
        val targetRmbAmount = bean.rmbAmount.format2F().toFloatOrZero()

        rmbAmount
            .startNumberDanceAnimation(
                rmbAmountStr,
                targetRmbAmount,
                1000L,
            )
    }
}
