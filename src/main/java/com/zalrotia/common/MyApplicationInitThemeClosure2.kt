/*
 * Adapts a vest feed-ad request to AdManager.showFeedAd, forwarding its name, size and callbacks;
 * nothing is shown when the activity or the container is null.
 */
package com.zalrotia.common

import com.zalrotia.common.ad.AdManager
import com.xy.vest.ad.VestFeedAdParam

object MyApplicationInitThemeClosure2: (VestFeedAdParam) -> Unit {
    override fun invoke(feedAdParam: VestFeedAdParam) {
        val activity = feedAdParam.activity
        val adContainer = feedAdParam.adContainer
        if (activity != null && adContainer != null) {
            // onAdShow is rewrapped so that a null error reaches the caller as an empty string.
            AdManager.showFeedAd(
                activity, adContainer, feedAdParam.adName, feedAdParam.widthDp, feedAdParam.heightDp,
                onAdShow = feedAdParam.callback?.onAdShow?.let { onAdShow -> { isSuc: Boolean, error: String? -> onAdShow(isSuc, error ?: "") } }, onAdClose = feedAdParam.callback?.onAdClose, onAdClick = feedAdParam.callback?.onAdClick, onAdResult = feedAdParam.callback?.onAdResult
            )
        }
    }
}
