/*
 * Animates a progress bar over 1000 ms, with 100 as the maximum, to the ratio of nowVal to
 * targetVal taken from a WithdrawalApplyCheckBean. A null or non-numeric nowVal counts as 0.
 */
package com.zalrotia.hlvideo.ui.rmb

import com.zalrotia.hlvideo.bean.WithdrawalApplyCheckBean
import kotlinx.coroutines.CoroutineScope

class WithdrawalActivityInitViewObservableClosure3x1(
    private val bean: WithdrawalApplyCheckBean,
    private val activity: WithdrawalActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        bean.apply {

            val bar = activity.binding.h.e

            // Progress ratio; a missing target falls back to 150
            val to = (nowVal?.toFloatOrNull() ?: 0f) / (targetVal?.toFloatOrNull()
                ?: 150f)

            // Worked example: nowVal "30" with a null targetVal gives 30 / 150 = 0.2, so 20 is
            // passed.
            bar.setProgressValue(to * 100, 100f, 1000L) {
                // Hide the bar drawable while progress is zero
                if (it > 0f) {
                    // The alpha is set on each callback, so it can change back to 0 if the value
                    // passed in drops to zero.
                    bar.mDrawableBar.alpha = 0xFF
                } else {
                    bar.mDrawableBar.alpha = 0
                }
            }
        }
    }
}
