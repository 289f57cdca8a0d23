/*
 * Passes a feed ad's events to the caller's lambdas and hides the container when the ad cannot
 * show. onAdResult receives false as soon as a show fails. On a successful show it receives true
 * only later, when the ad is closed, after onAdClose has run. onAdShow reports every show attempt
 * with the ad id. Clicks, impressions and closes are also sent to the tracking helpers.
 */
package com.zalrotia.common.ad

import android.view.View
import android.widget.FrameLayout

import androidx.annotation.CallSuper
import androidx.fragment.app.FragmentActivity

import com.zalrotia.common.util.TrackUtil
import com.zalrotia.xadv4.bean.AdInfoResult
import com.zalrotia.xadv4.bean.AdLoadConfig
import com.zalrotia.xadv4.bean.AdLoadResult
import com.zalrotia.xadv4.listener.IAdLoadListener

/**
 * 信息流广告加载回调
 */
class AdManagerShowFeedAdClosure2(
    private val activity: FragmentActivity,
    private val adContainer: FrameLayout,
    private var onAdResult: ((b: Boolean,) -> Unit)?,
    private var onAdShow: ((Boolean, String?,) -> Unit)?,
    private var onAdClick: (() -> Unit)?,
    private var onAdClose: (() -> Unit)?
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
            AdManager.adShowTrack(activity, adLoadConfig, adResult)
        } else {
            // GONE removes the empty container from the layout, so a failed ad takes up no space.
            adContainer.visibility = View.GONE
            onAdResult?.invoke(false,)
        }
        // Here the id comes from adResult, while the interstitial listener takes it from
        // adLoadConfig.
        onAdShow?.invoke(adResult.result, adResult.adId)
    }

    override fun onAdClick(adLoadConfig: AdLoadConfig?, adResult: AdLoadResult) {
        super.onAdClick(adLoadConfig, adResult)

        AdManager.adClickTrack(activity, adLoadConfig, adResult)

        onAdClick?.invoke()
    }

    override fun onAdClosed(adLoadConfig: AdLoadConfig?, adResult: AdLoadResult) {
        super.onAdClosed(adLoadConfig, adResult)
        TrackUtil.adClose(
            adLoadConfig?.adId,
            adLoadConfig?.adName,
            adLoadConfig?.adType?.chinaName,
            adLoadConfig?.adOrderNo,
            (adResult as? AdInfoResult)?.adInfo
        )

        // In this listener onAdClose runs before onAdResult(true); the interstitial listener uses
        // the reverse order.
        onAdClose?.invoke()

        onAdResult?.invoke(true,)
    }
}
