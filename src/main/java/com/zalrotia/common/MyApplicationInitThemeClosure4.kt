/*
 * Routes a vest splash-ad request. With a container, the ad is shown in place through
 * AdManager.showSplashAd; without one, a splash activity is opened by route. A request with no
 * activity does nothing.
 */
package com.zalrotia.common

import com.zalrotia.common.ad.AdManager
import com.zalrotia.common.ad.SecondSplashAdActivity
import com.zalrotia.common.ext.navigation
import com.zalrotia.common.ext.withParams
import com.xy.vest.ad.VestSplashAdParam

object MyApplicationInitThemeClosure4: (VestSplashAdParam) -> Unit {
    override fun invoke(splashParam: VestSplashAdParam) {
        val activity = splashParam.activity
        if (activity != null) {
            val adContainer = splashParam.adContainer
            if (adContainer != null) {
                AdManager.showSplashAd(
                    activity, adContainer, splashParam.adName, splashParam.callback?.onAdClick, splashParam.callback?.onAdClose,
                    splashParam.callback?.onAdShow?.let { onAdShow -> { isSuc: Boolean, error: String? -> onAdShow(isSuc, error ?: "") } }, splashParam.callback?.onAdResult
                )
            }else{
                // The route below passes only adName and adTime, so the callback travels through
                // this static field and must be set before navigation.
                SecondSplashAdActivity.vestAdCallback = splashParam.callback
                "/app/SecondSplashAdActivity".withParams("adName", splashParam.adName).withParams("adTime", "1").navigation()
            }
        }
    }
}
