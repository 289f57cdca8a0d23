/*
 * Shows at most one withdrawal gesture guide: it first hides and stops all four PAG views, then
 * shows and plays either the coin pair or the red packet pair, depending on the bean's flags.
 */
package com.zalrotia.hlvideo.ui.shortvideo

import androidx.core.view.isVisible

import com.zalrotia.hlvideo.bean.WithdrawalGuideBean

class ShortVideoFragmentGetWithdrawalGuideInfoClosure(
    private val fragment: ShortVideoFragment,
) : suspend (WithdrawalGuideBean?) -> Unit {
    override suspend fun invoke(bean: WithdrawalGuideBean?) {
        // Resetting every view first means a pair shown by an earlier call is never left visible
        // next to the new one.
        fragment.binding.pagFinger1.isVisible = false
        fragment.binding.pagLight1.isVisible = false
        fragment.binding.pagFinger2.isVisible = false
        fragment.binding.pagLight2.isVisible = false

        fragment.binding.pagFinger2.stop()
        fragment.binding.pagLight2.stop()
        fragment.binding.pagFinger1.stop()
        fragment.binding.pagLight1.stop()

        // The coin flag wins: if both flags equal 1, only pair 2 plays, and a null bean leaves all
        // four hidden.
        if (bean?.coinGuideFlag == 1) {
            //金币提现手势引导动画并开播放
            fragment.binding.pagFinger2.isVisible = true
            fragment.binding.pagLight2.isVisible = true
            fragment.binding.pagFinger2.play()
            fragment.binding.pagLight2.play()
        } else {
            if (bean?.redPackGuideFlag == 1) {
                //红包提现手势引导动画并开播放
                fragment.binding.pagFinger1.isVisible = true
                fragment.binding.pagLight1.isVisible = true
                fragment.binding.pagFinger1.play()
                fragment.binding.pagLight1.play()
            }
        }
    }
}
