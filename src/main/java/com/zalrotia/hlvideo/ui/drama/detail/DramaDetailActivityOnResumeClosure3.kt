/*
 * Shows at most one guide animation pair from a withdrawal-guide result. All four PAG views are
 * first hidden and stopped, then either the coin pair (pagFinger2, pagLight2) or the red-pack pair
 * (pagFinger1, pagLight1) is made visible and played.
 */
package com.zalrotia.hlvideo.ui.drama.detail

import android.view.View
import com.zalrotia.common.databinding.HaoluActivityDramaDetailBinding
import com.zalrotia.hlvideo.bean.WithdrawalGuideBean

class DramaDetailActivityOnResumeClosure3(
    private val activity: DramaDetailActivity,
) : suspend (WithdrawalGuideBean?) -> Unit {
    override suspend fun invoke(bean: WithdrawalGuideBean?) {
        val binding = activity.binding as HaoluActivityDramaDetailBinding
        binding.pagFinger1.visibility = View.GONE
        binding.pagLight1.visibility = View.GONE
        binding.pagFinger2.visibility = View.GONE
        binding.pagLight2.visibility = View.GONE
        binding.pagFinger2.stop()
        binding.pagLight2.stop()
        binding.pagFinger1.stop()
        binding.pagLight1.stop()

        // The coin guide wins when both flags are 1. A null bean, or neither flag equal to 1,
        // leaves all four views hidden and stopped.
        if (bean?.coinGuideFlag == 1) {
            binding.pagFinger2.visibility = View.VISIBLE
            binding.pagLight2.visibility = View.VISIBLE
            binding.pagFinger2.play()
            binding.pagLight2.play()
        } else if (bean?.redPackGuideFlag == 1) {
            binding.pagFinger1.visibility = View.VISIBLE
            binding.pagLight1.visibility = View.VISIBLE
            binding.pagFinger1.play()
            binding.pagLight1.play()
        }
    }
}
