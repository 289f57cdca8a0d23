/*
 * Forwards a vest insert-ad request that has an activity to AdManager.showInsertAd, turning a null
 * onAdShow error into an empty string; the name and the other callbacks pass through unchanged.
 */
package com.zalrotia.common

import com.zalrotia.common.ad.AdManager
import com.xy.vest.ad.VestInsertAdParam

object MyApplicationInitThemeClosure5: (VestInsertAdParam) -> Unit {
    override fun invoke(insertParam: VestInsertAdParam) {
        val activity = insertParam.activity
        if (activity != null) {
            AdManager.showInsertAd(
                activity, insertParam.adName, onAdClick = insertParam.callback?.onAdClick, onAdClose = insertParam.callback?.onAdClose, onAdShow = insertParam.callback?.onAdShow?.let { onAdShow -> { isSuc: Boolean, error: String? -> onAdShow(isSuc, error ?: "") } }, onAdResult = insertParam.callback?.onAdResult
            )
        }
    }
}
