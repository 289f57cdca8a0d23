/*
 * Applies a withdrawal guide result to the home screen by resetting both finger-and-light
 * animation pairs, then showing and playing at most one pair chosen from the bean's flags.
 */
package com.zalrotia.hlvideo.ui.home

import android.view.View
import com.zalrotia.hlvideo.bean.WithdrawalGuideBean

class DramaHomeFragmentGetWithdrawalGuideInfoClosure(
    private val fragment: DramaHomeFragment,
) : suspend (WithdrawalGuideBean?) -> Unit {
    override suspend fun invoke(bean: WithdrawalGuideBean?) {
        // All four views are hidden and stopped first, so a pair started by an earlier call does
        // not stay on screen; a null bean or flags other than 1 leave all four hidden.
        fragment.binding.pagFinger1.visibility = View.GONE
        fragment.binding.pagLight1.visibility = View.GONE
        fragment.binding.pagFinger2.visibility = View.GONE
        fragment.binding.pagLight2.visibility = View.GONE

        fragment.binding.pagFinger2.stop()
        fragment.binding.pagLight2.stop()
        fragment.binding.pagFinger1.stop()
        fragment.binding.pagLight1.stop()
        // coinGuideFlag is checked first, so when both flags are 1 only pair 2 plays.
        if (bean?.coinGuideFlag == 1) {
            fragment.binding.pagFinger2.visibility = View.VISIBLE
            fragment.binding.pagLight2.visibility = View.VISIBLE
            fragment.binding.pagFinger2.play()
            fragment.binding.pagLight2.play()
        } else if (bean?.redPackGuideFlag == 1) {
            fragment.binding.pagFinger1.visibility = View.VISIBLE
            fragment.binding.pagLight1.visibility = View.VISIBLE
            fragment.binding.pagFinger1.play()
            fragment.binding.pagLight1.play()
        }
    }
}
