/*
 * Plays the drama-pack unlock reward ad from the host activity and keeps the fragment from
 * refreshing meanwhile. disableFresh is set first and cleared only if the ad fails to show or ends
 * with a null result, so a non-null result leaves it set.
 */
package com.zalrotia.hlvideo.ui.vip

import androidx.lifecycle.lifecycleScope
import com.zalrotia.common.ad.AdKey
import com.zalrotia.common.ad.AdManager
import com.zalrotia.common.ad.RewardAdBean
import com.zalrotia.common.base.BinderAdapter
import com.zalrotia.common.base.MBBaseActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SuperVipDramaFragmentInitViewClosure1x1(
    private val adapter: BinderAdapter,
    private val fragment: SuperVipDramaFragment
) : (Boolean) -> Unit {
    override fun invoke(isUnlock: Boolean) {
        try {
            // Reward ads are started only from an MBBaseActivity host; any other host, or none,
            // does nothing.
            if (fragment.activity !is MBBaseActivity<*, *>) {
                return
            }
            fragment.disableFresh = true
            // The spinner appears only if onAdShow has not cancelled this job within 500 ms, so a
            // show callback at 300 ms means no spinner.
            val showLoadingJob = fragment.lifecycleScope.launch {
                delay(500)
                fragment.showLoading("加载中...")
            }
            AdManager.playRewardAd(
                RewardAdBean(fragment.activity as MBBaseActivity<*, *>, AdKey.DRAMA_PACK_UNLOCK.ID)
                    .apply {
                        trackAdName = AdKey.DRAMA_PACK_UNLOCK.desc
                        onAdShow = { isShow, _ ->
                            fragment.dismissLoading()
                            showLoadingJob.cancel()
                            if (!isShow) {
                                fragment. disableFresh = false
                            }
                        }
                        onAdResult = {
                            if (it.result == null) {
                                fragment.disableFresh = false
                            }
                        }
                    }
            )
        } catch (e: Exception) {
            // An exception thrown after the flag is set is only printed, so disableFresh stays
            // true.
            e.printStackTrace()
        }
    }
}
