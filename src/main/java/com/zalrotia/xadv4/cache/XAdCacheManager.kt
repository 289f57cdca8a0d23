/*
 * Keeps a process-wide pool of cached ads, grouped in lists keyed by the ad type's simple name and
 * matched within a list by adId. addCacheAd stores a loaded ad, getMatchCacheAd reports its state
 * as a CacheStatus through a callback, removeCacheAd drops it, and getCacheAd returns an entry
 * whatever its validity. Every method locks this object, so callbacks run under the lock.
 */
package com.zalrotia.xadv4.cache

import com.zalrotia.xadv4.bean.AdLoadConfig
import com.zalrotia.xadv4.bean.AdType
import com.xy.common.ext.debugLog
import com.xy.xframework.extensions.isNull
import java.util.Collections

private const val TAG = "adLoadCache"

object XAdCacheManager {

    /**
     * The lists inside are plain mutable lists; they are only touched from the synchronized
     * methods below.
     */
    private val AdTypeCacheMap = Collections.synchronizedMap(mutableMapOf<String, MutableList<XCacheAd>>())

    /**
     * Returns the already-cached entry with the same adId and leaves the pool unchanged, or adds
     * the ad and returns null on success. A null config keys the ad under the string "null".
     */
    @Synchronized
    fun addCacheAd(cacheAd: XCacheAd): XCacheAd? {
        val config = cacheAd.adLoadConfig
        val adType = config?.adType?.simpleName.toString()
        var cacheList = AdTypeCacheMap[adType]
        if (cacheList.isNullOrEmpty()) {
            cacheList = mutableListOf<XCacheAd>()
        }
        //已存在缓存中
        cacheList.forEach {
            if (it.adLoadConfig?.adId == config?.adId) {
                debugLog("添加缓存：添加到缓存池失败，已存在缓存广告，config=$config" +
                        ", cacheList(${cacheList.size}) = $cacheList", TAG)
                //不成功返回原广告
                return it
            }
        }

        //不存在缓存中
        cacheList.add(cacheAd)
        // Needed when the list was just created, so that it gets stored in the map.
        AdTypeCacheMap[adType] = cacheList
        debugLog("添加缓存：添加到缓存池成功， config=$config" +
                ", cacheList(${cacheList.size}) = $cacheList", TAG)
        return null
    }

    @Synchronized
    fun getCacheAd(adId: String?, adType: String?): XCacheAd? {
        debugLog("获取是否存在有效：adId=$adId, adType=$adType", TAG)
        // Looks up by the exact type string given, which must match the simpleName key used when
        // adding.
        val cacheList = AdTypeCacheMap[adType]
        if (cacheList.isNullOrEmpty()) {
            return null
        }
        cacheList?.forEach {
            if (it.adLoadConfig?.adId == adId) {
                debugLog("获取是否存在有效: adId=$adId, adType=$adType, isValid = ${it.isValid()}", TAG)
                return it
            }
        }
        return null
    }

    /**
     * Checks run in a fixed order: a missing adId gives EmptyId; feed ads, a missing list or no
     * matching adId give None; then Valid wins over Loading, and anything else is Expire. An
     * Expire entry stays in the pool until removeCacheAd is called.
     */
    @Synchronized
    fun getMatchCacheAd(adLoadConfig: AdLoadConfig, block: ((status: CacheStatus?, cache: XCacheAd?) -> Unit)? = null) {
        val adType = adLoadConfig.adType.simpleName
        val adId = adLoadConfig.adId
        if (adId.isNull()) {
            debugLog("获取缓存：广告Id为空， $adLoadConfig", TAG)
            block?.invoke(CacheStatus.EmptyId, null)
            return
        }

        //信息流广告不做缓存处理
        if (adLoadConfig.adType == AdType.FEED_AD) {
            debugLog("获取缓存：信息流广告没有缓存， $adLoadConfig", TAG)
            block?.invoke(CacheStatus.None, null)
            return
        }

        val cacheList = AdTypeCacheMap[adType]
        if (cacheList.isNullOrEmpty()) {
            debugLog("获取缓存：缓存池无数据, $adLoadConfig", TAG)
            block?.invoke(CacheStatus.None, null)
            return
        }

        //取第一个同adId的缓存
        val cacheAd = cacheList.firstOrNull { it.adLoadConfig?.adId == adId }
        if (cacheAd == null) {
            debugLog("获取缓存：使用自己缓存,缓存不存在,$adLoadConfig", TAG)
            block?.invoke(CacheStatus.None, null)
            return
        }

        if (cacheAd.isValid()) {
            debugLog("获取缓存：使用自己缓存,有效缓存,isBindUse = ${cacheAd.isBindShow}," +
                    "$adLoadConfig, validCacheAd=$cacheAd", TAG)
            block?.invoke(CacheStatus.Valid, cacheAd)
            return
        }
        if (cacheAd.isAdLoading()) {
            debugLog("获取缓存：使用自己缓存,缓存加载中  $adLoadConfig, loadingCacheAd=$cacheAd", TAG)
            block?.invoke(CacheStatus.Loading, cacheAd)
            return
        }
        debugLog("获取缓存：使用自己缓存,缓存过期，移除过期缓存  $adLoadConfig, expireCache=$cacheAd", TAG)
        block?.invoke(CacheStatus.Expire, cacheAd)
    }

    @Synchronized
    fun removeCacheAd(cacheAd: XCacheAd) {
        val config = cacheAd.adLoadConfig
        val adType = config?.adType?.simpleName.toString()
        val adId = config?.adId.toString()
        debugLog("开始移除缓存：$config ", TAG)
        val cacheList = AdTypeCacheMap[adType]
        if (cacheList.isNullOrEmpty()) {
            return
        }
        // The adId match only gates removal of the passed object; returning right after remove()
        // stops iteration over the changed list.
        cacheList?.forEach {
            if (it.adLoadConfig?.adId == adId) {
                cacheList.remove(cacheAd)
                AdTypeCacheMap[adType] = cacheList
                debugLog("移除缓存成功：移除缓存池 $config" +
                        ", cacheList(${cacheList.size}) = $cacheList", TAG)
                return
            }
        }
    }
}
