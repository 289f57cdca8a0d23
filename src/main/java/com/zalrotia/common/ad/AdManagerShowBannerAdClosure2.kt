/*
 * Handles the callbacks for one banner ad shown in adContainer and publishes that container
 * through AdManager. When the ad shows, it tracks the impression, rounds the container's corners
 * and stores the container as AdManager.bannerAdView; when it fails, it clears that field. Either
 * way it resets AdManager.isLoadBanner once the show result arrives. Clicks and closes are only
 * tracked.
 */
package com.zalrotia.common.ad

import android.widget.FrameLayout

import androidx.annotation.CallSuper
import androidx.fragment.app.FragmentActivity

import com.zalrotia.common.util.TrackUtil
import com.zalrotia.xadv4.bean.AdInfoResult
import com.zalrotia.xadv4.bean.AdLoadConfig
import com.zalrotia.xadv4.bean.AdLoadResult
import com.zalrotia.xadv4.listener.IAdLoadListener
import com.cyvozo.ext.setRoundCorner
import com.xy.xframework.extensions.dpToPx

/**
 * banner广告回调
 */
class AdManagerShowBannerAdClosure2(
    private val activity: FragmentActivity,
    private val adContainer: FrameLayout
) : IAdLoadListener {
    @CallSuper
    override fun onShow(config: AdLoadConfig?, result: AdLoadResult) {
        super.onShow(config, result)
    }

    @CallSuper
    override fun onLoad(config: AdLoadConfig?, result: AdLoadResult) {
        super.onLoad(config, result)
    }

    override fun onShowResult(adLoadConfig: AdLoadConfig?, adResult: AdLoadResult) {
        super.onShowResult(adLoadConfig, adResult)
        if (adResult.result) {
            AdManager.adShowTrack(activity, adLoadConfig, adResult)
            // The 8 dp corner radius is converted to pixels for the current screen density.
            adContainer.setRoundCorner(8f.dpToPx())
            AdManager.bannerAdView = adContainer
        } else {
            // After a failed show, no banner view stays published, not even one from an earlier
            // load.
            AdManager.bannerAdView = null
        }

        // The flag is reset for both outcomes, so a failed banner does not leave it set.
        AdManager.isLoadBanner = false
    }

    override fun onAdClick(adLoadConfig: AdLoadConfig?, adResult: AdLoadResult) {
        super.onAdClick(adLoadConfig, adResult)
        AdManager.adClickTrack(activity, adLoadConfig, adResult)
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
    }
}
