/*
 * Decides at splash start whether to show the double splash ad or go straight to the main screen.
 * adTime "2" always shows the ad and "1" always skips it. Any other value lets
 * InsertAdShowUtils.randomAd decide from a show rate. On a first launch that rate is 0 and the
 * track name is set; otherwise the rate comes from splashAdConfig.
 */
package com.zalrotia.common.ui.splash

import com.zalrotia.common.manager.DataStoreManager
import com.zalrotia.common.util.InsertAdShowUtils
import com.xy.common.ext.debugLog

/**
 * 开屏广告显示
 */
class SplashActivityInitSplashAdClosure(
    private val isFirst: Boolean,
    private val activity: SplashActivity
) : () -> Unit {
    override fun invoke() {
        var curShowScreenAdRate: Int? = null
        if (isFirst) {
            activity.trackAdName = "新用户链路-双开屏"
            curShowScreenAdRate = 0
        } else {
            curShowScreenAdRate = DataStoreManager.splashAdConfig?.doubleAdShowRate
        }
        debugLog("showScreenAd ${activity.trackAdName} ,doubleAdShowRate = $curShowScreenAdRate,adTime = ${activity.adTime}, fromType = ${activity.fromType}", "@AD")
        when {
            activity.adTime == "2" -> {
                activity.showDoubleAd()
            }

            activity.adTime == "1" -> {
                // adReady is set before goMain on both skip paths, so the timeout closure, which
                // checks adReady, does not navigate a second time.
                activity.adReady = true
                activity.goMain()
            }

            else -> {
                if (InsertAdShowUtils.randomAd(curShowScreenAdRate)) {
                    activity.showDoubleAd()
                } else {
                    activity.adReady = true
                    activity.goMain()
                }
            }
        }
    }
}
