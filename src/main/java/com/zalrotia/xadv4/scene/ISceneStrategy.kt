/*
 * No-op base: adding ignores the request, removing returns false and matching ignores the result;
 * subclasses override these and keep pending scenes in the shared list.
 */
package com.zalrotia.xadv4.scene

import androidx.fragment.app.FragmentActivity
import com.zalrotia.xadv4.bean.AdInfoResult
import com.zalrotia.xadv4.bean.AdLoadConfig
import com.zalrotia.xadv4.cache.XCacheAd
import com.zalrotia.xadv4.listener.CacheAdLoadListener
import java.util.Collections

open class ISceneStrategy {
    /**
     * Each single call is synchronized, but iterating over the list still needs outside locking.
     */
    val adSceneList = Collections.synchronizedList(mutableListOf<AdScene>())
    open fun addSceneAd(
        activity: FragmentActivity,
        adLoadConfig: AdLoadConfig,
        loadListener: CacheAdLoadListener?,
        cacheAdId: String?) {

    }

    open fun removeSceneAd(config: AdLoadConfig, trackShowFail: Boolean = true): Boolean{
        return false
    }

    open fun matchSceneAd(cacheAd: XCacheAd, adResult: AdInfoResult) {

    }

}
