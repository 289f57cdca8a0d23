/*
 * Hands display of an already cached ad to the cached ad itself, passing activity, config and the
 * nullable listener through unchanged.
 */
package com.zalrotia.xadv4.manage

import androidx.fragment.app.FragmentActivity
import com.zalrotia.xadv4.bean.AdLoadConfig
import com.zalrotia.xadv4.cache.XCacheAd
import com.zalrotia.xadv4.listener.IAdListener

object XAdShowManager {

    fun showCacheAd(
        activity: FragmentActivity,
        adLoadConfig: AdLoadConfig,
        cacheAd: XCacheAd,
        adLoadListener: IAdListener?
    ) {
        cacheAd.showAd(activity, adLoadConfig, adLoadListener)
    }
}
