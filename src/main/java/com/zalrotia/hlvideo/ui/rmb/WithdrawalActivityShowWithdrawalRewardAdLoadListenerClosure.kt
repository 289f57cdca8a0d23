/*
 * Handles reward-ad events on the withdrawal screen, linking them to tracking and to callbacks
 * supplied by the caller. A successful show is tracked, and every show result goes to onShow. A
 * failed show passes a fixed message to o.i, but only when showFailToast is set. Clicks are
 * tracked. On close, the ad is tracked, and then either rewardCallback runs or the no-reward
 * branch does.
 */
package com.zalrotia.hlvideo.ui.rmb

import androidx.annotation.CallSuper

import com.zalrotia.common.ad.AdManager
import com.zalrotia.common.util.InsertAdShowUtils
import com.zalrotia.common.util.TrackUtil
import com.zalrotia.xadv4.bean.AdInfoResult
import com.zalrotia.xadv4.bean.AdLoadConfig
import com.zalrotia.xadv4.bean.AdLoadResult
import com.zalrotia.xadv4.listener.IAdLoadListener

import f.k.a.o
import f.s.a.d.c_2

class WithdrawalActivityShowWithdrawalRewardAdLoadListenerClosure(
    private val rewardCallback: () -> Unit,
    private val showFailToast: Boolean,
    private val rewardEmpty: (() -> Unit)?,
    private val activity: WithdrawalActivity,
    private val onShow: ((Boolean) -> Unit)?,
) : IAdLoadListener {

    @CallSuper
    override fun onLoad(config: AdLoadConfig?, result: AdLoadResult) {
        super.onLoad(config, result)

    }

    @CallSuper
    override fun onShow(config: AdLoadConfig?, result: AdLoadResult) {
        super.onShow(config, result)

    }

    override fun onShowResult(adLoadConfig: AdLoadConfig?, adResult: AdLoadResult) {
        super.onShowResult(adLoadConfig, adResult)
        if (adResult.result) {
            AdManager.adShowTrack(
                activity,
                adLoadConfig,
                adResult
            )
        }
        onShow?.invoke(adResult.result)

        if (!adResult.result) {
            if (showFailToast) {
                o.i("获取广告异常，请稍后再试")
            }
        }
        // This call runs after onShow for every show result, whether the show succeeded or failed.
        c_2.a(
            activity,
        )
    }

    override fun onAdClick(adLoadConfig: AdLoadConfig?, adResult: AdLoadResult) {
        super.onAdClick(adLoadConfig, adResult)
        AdManager.adClickTrack(
            activity, adLoadConfig, adResult
        )

    }

    override fun onAdClosed(adLoadConfig: AdLoadConfig?, adResult: AdLoadResult) {
        super.onAdClosed(adLoadConfig, adResult)

        // Safe calls mean a null config sends nulls. adInfo is sent only when the result is an
        // AdInfoResult.
        TrackUtil.adClose(
            adLoadConfig?.adId,
            adLoadConfig?.adName,
            adLoadConfig?.adType?.chinaName,
            adLoadConfig?.adOrderNo,
            (adResult as? AdInfoResult)?.adInfo,
        )
        // Any non-null rewardResult counts as earned, whatever it contains.
        if (adResult.rewardResult != null) {
            rewardCallback()
        } else {
            if (showFailToast) {
                // A null or blank rewardToastMsg falls back to the fixed message. Otherwise, the
                // result's own message is passed to o.i.
                if (adResult.rewardToastMsg.isNullOrBlank()) {
                    o.i("完整看完广告后才可获得奖励")
                } else {
                    o.i(adResult.rewardToastMsg)
                }
            }
            rewardEmpty?.invoke()
        }
        // This runs on both the reward path and the no-reward path.
        InsertAdShowUtils.reset()
    }
}
