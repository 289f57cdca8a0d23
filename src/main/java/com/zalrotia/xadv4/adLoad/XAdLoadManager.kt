/*
 * Schedules ad loads through two capped sets of slots: business slots for ads that callers
 * request, and preload slots for ads preloaded for the current activity. addLoadAd queues an ad
 * and calls loadNextAd, which pulls a queued ad into a business slot, or falls back to
 * startPreLoad when business slots are full or there is no activity. startPreLoad serves waiting
 * business ads first; otherwise it walks the activity's preload list to pick the next uncached
 * entry and passes it to preLoadNextAd. Each started load records an AdLoadPipe and may register a
 * timeout job; loadAdComplete marks the pipe done, cancels that job and launches a delayed
 * follow-up. Every entry point is @Synchronized on the object, so the nested calls between them
 * reenter the same lock.
 */
package com.zalrotia.xadv4.adLoad

import com.zalrotia.xadv4.bean.AdLoadConfigByBanner
import com.zalrotia.xadv4.bean.AdLoadConfigByFeed
import com.zalrotia.xadv4.bean.AdLoadConfigByInsert
import com.zalrotia.xadv4.bean.AdLoadConfigByReward
import com.zalrotia.xadv4.bean.AdLoadConfigBySplash
import com.zalrotia.xadv4.bean.AdPreloadListByActivity
import com.zalrotia.xadv4.bean.AdType
import com.zalrotia.xadv4.cache.XAdCacheManager
import com.zalrotia.xadv4.cache.XCacheAd
import com.zalrotia.xadv4.listener.CacheAdLoadListener
import com.zalrotia.xadv4.manage.XAdDataStoreManager
import com.zalrotia.xadv4.manage.XAdManager
import com.xy.common.ext.debugLog
import com.xy.common.ext.toJsonString
import com.xy.xframework.extensions.simpleName
import java.util.Collections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The sizes of preLoadPipeList and businessPipeList count occupied slots, checked against
 * preLoadNumInDuring (default 1) and loadNumInDuring (default 2) from the init config; loadJobMap
 * maps a cacheAdId to its timeout job.
 */
object XAdLoadManager {

    const val TAG="adLoadManager"
    /**
     * 预加载通道
     */
    val preLoadPipeList = Collections.synchronizedList(arrayListOf<AdLoadPipe>())

    /**
     * 业务加载的广告列表
     */
    val businessLoadList = Collections.synchronizedList(arrayListOf<XCacheAd>())

    /**
     * 业务加载通道
     */
    val businessPipeList = Collections.synchronizedList(arrayListOf<AdLoadPipe>())

    /**
     * 加载超时任务
     */
    val loadJobMap = Collections.synchronizedMap(linkedMapOf<String, Job>())
    /**
     * startCount launches this job only while the field is null, and this object never resets it.
     */
    var countJob: Job? = null

    const val onBannerLoaded = "onBannerLoaded"

    private fun startCount() {
        if (countJob == null) {
            countJob = CoroutineScope(Dispatchers.IO).launch(block = XAdLoadManagerStartCountClosure())
        }
    }

    /**
     * Inserting at index 0 makes the queue last-in-first-out, so the newest request is the next
     * one loadNextAd takes.
     */
    @Synchronized
    fun addLoadAd(xCacheAd: XCacheAd) {
        debugLog("添加到业务广告队列头部: $xCacheAd",TAG)
        businessLoadList.add(0, xCacheAd)
        loadNextAd()
    }

    /**
     * The follow-up delay depends on the pipe kind, and the load's timeout job is cancelled once
     * the follow-up is launched.
     */
    @Synchronized
    fun loadAdComplete(adId: String, isPreLoadPipe: Boolean = false) {
        // With loadDuring unset, the default of 10 gives 10 * 1000 = 10000 ms for business pipes.
        var loadCompleteDelayTime =
            (XAdDataStoreManager.adInitConfig?.loadDuring ?: 10) * 1000L
        if (!isPreLoadPipe) {
            businessPipeList.find { it.adId == adId }?.let {
                it.loadComplete = true
                it.loadCompleteTime = System.currentTimeMillis()
            }
        } else {
            // A preload pipe is marked complete and uses its own delayTime only when no business
            // ad is waiting; otherwise the delay stays 0 ms and the pipe stays unmarked.
            loadCompleteDelayTime = 0L
            if (businessLoadList.isEmpty()) {
                preLoadPipeList.find { it.adId == adId }?.let {
                    it.loadComplete = true
                    it.loadCompleteTime = System.currentTimeMillis()
                    loadCompleteDelayTime = it.delayTime
                }
            }
        }
        debugLog("广告加载完成，开始延迟${loadCompleteDelayTime}毫秒,adId=${adId}，业务等待加载队列${businessLoadList.size}，isPreLoadPipe=$isPreLoadPipe",TAG)
        //延迟后拉取新的广告
        CoroutineScope(Dispatchers.IO).launch(
            block = XAdLoadManagerLoadAdCompleteClosure(loadCompleteDelayTime, adId, isPreLoadPipe)
        )
        // remove returns null when no job was registered, because loadTimeout was not positive or
        // cacheAdId was null, and then nothing is cancelled.
        loadJobMap.remove(adId)?.cancel()

    }


    @Synchronized
    fun loadNextAd() {
        val activity = XAdManager.getFragmentActivity()
        val maxLoadPipe = XAdDataStoreManager.adInitConfig?.loadNumInDuring ?: 2
        debugLog("使用业务通道，使用数: ${businessPipeList.size}, maxLoadPipe=$maxLoadPipe, activity=${activity?.simpleName}",TAG)
        //加载业务广告通道
        if (businessPipeList.size < maxLoadPipe && activity != null) {
            //判断是否有等待加载的广告
            if (businessLoadList.isNotEmpty()) {
                //支持缓存复用
                val adConfig = businessLoadList.removeFirst()
                // A non-null result means a cached ad already exists for this config, so no slot
                // is taken and no load starts, though the entry has already left the queue.
                val ad = XAdCacheManager.addCacheAd(adConfig)
                if (ad == null) {
                    debugLog("使用业务通道，无缓存，加载广告: $adConfig",TAG)
                    // The pipe's adId is cacheAdId, which is the key that loadAdComplete searches
                    // for.
                    businessPipeList.add(AdLoadPipe().apply { this.adId = adConfig.cacheAdId })
                    adConfig.loadAd(
                        activity,
                        adConfig.adLoadConfig,
                        adConfig.adListener
                    )
                    // Business loads default to a 15000 ms timeout, while preLoadNextAd defaults
                    // to 0, which registers no timeout job.
                    val loadTimeout = adConfig.adLoadConfig?.loadTimeout ?: 15000L

                    val cacheAdId = adConfig.cacheAdId
                    if (loadTimeout > 0 && cacheAdId != null) {
                        loadJobMap[cacheAdId] = CoroutineScope(Dispatchers.IO).launch(
                            block = XAdLoadManagerLoadNextAdClosure2(loadTimeout, adConfig, cacheAdId)
                        )
                    }
                } else {
                    debugLog("使用业务通道，已有缓存${ad.isValid()}, 无需加载广告: $adConfig",TAG)
                }
            } else {
                debugLog("使用业务通道，等待加载的队列为空",TAG)
            }
        } else {
            //转入预加载
            val maxPreloadPipe = XAdDataStoreManager.adInitConfig?.preLoadNumInDuring ?: 1
            // This branch runs when business slots are full or no activity is available.
            if (preLoadPipeList.size >= maxPreloadPipe) {
                // If every preload pipe is still loading, nothing starts; otherwise the first
                // completed pipe is freed to make room.
                val adPipe = preLoadPipeList.find { it.loadComplete } ?: return
                preLoadPipeList.remove(adPipe)
                debugLog("使用业务通道不够,  提前释放加载完成的预加载通道",TAG)
                startPreLoad()
            } else {
                debugLog("使用业务通道不够,使用预加载通道",TAG)
                startPreLoad()
            }
        }
    }

    @Synchronized
    fun preLoadNextAd(xCacheAd: XCacheAd, pipeDelayTime: Long = 0L) {
        val activity = XAdManager.getFragmentActivity()
        val maxPreloadPipe = XAdDataStoreManager.adInitConfig?.preLoadNumInDuring ?: 1
        debugLog("使用预加载通道，使用数: ${preLoadPipeList.size},maxPreloadPipe = $maxPreloadPipe, activity=${activity?.simpleName}",TAG)
        // If this check fails, nothing is loaded and the ad is not put back in any queue.
        if (preLoadPipeList.size < maxPreloadPipe && activity != null) {
            xCacheAd.isPreLoadPipe = true
            val ad = XAdCacheManager.addCacheAd(xCacheAd)
            if (ad == null) {
                debugLog("使用预加载通道，无缓存，加载广告: $xCacheAd",TAG)
                preLoadPipeList.add(
                    AdLoadPipe().apply {
                        // loadAdComplete later uses delayTime as this pipe's follow-up delay.
                        this.adId = xCacheAd.cacheAdId;this.delayTime = pipeDelayTime
                    }
                )
                xCacheAd.loadAd(activity, xCacheAd.adLoadConfig, xCacheAd.adListener)
                val loadTimeout = xCacheAd.adLoadConfig?.loadTimeout ?: 0L
                val cacheAdId = xCacheAd.cacheAdId
                if (loadTimeout > 0 && cacheAdId != null) {
                    loadJobMap[cacheAdId] = CoroutineScope(Dispatchers.IO).launch(
                        block = XAdLoadManagerPreLoadNextAdClosure2(loadTimeout, xCacheAd, cacheAdId)
                    )
                }
            } else {
                debugLog("使用预加载通道，已有缓存${ad.isValid()}，无需加载广告: $xCacheAd",TAG)
            }
        }
    }

    /**
     * Fills each free preload slot. With a cap of 3 and one pipe in use, startPreLoad runs twice;
     * at or over the cap the range is empty.
     */
    @Synchronized
    fun preloadAd() {
        startCount()
        val maxPreloadPipe = XAdDataStoreManager.adInitConfig?.preLoadNumInDuring ?: 1
        //判断预加载通道是否足够
        val preloadPipeNumKs = maxPreloadPipe - preLoadPipeList.size
        for (i in 0 until preloadPipeNumKs) {
            startPreLoad()
        }
    }

    @Synchronized
    fun startPreLoad() {
        val activity = XAdManager.getFragmentActivity()
        val preloadAdList = XAdManager.getPreloadAdListByActivity()
        // After this guard, preloadAdList is non-empty whenever businessLoadList is empty, so
        // first() in the else branch has an element.
        if (preloadAdList.isEmpty() && businessLoadList.isEmpty()) {
            return
        }
        val maxPreloadPipe = XAdDataStoreManager.adInitConfig?.preLoadNumInDuring ?: 1
        debugLog("使用预加载通道，startPreLoad使用数: ${preLoadPipeList.size},maxPreloadPipe = $maxPreloadPipe, activity=${activity?.simpleName}",TAG)
        if (preLoadPipeList.size < maxPreloadPipe && activity != null) {
            // Waiting business ads take precedence over the activity's preload list and go through
            // preLoadNextAd with zero pipe delay.
            if (businessLoadList.isNotEmpty()) {
                debugLog("使用预加载通道，加载业务等待队列：${businessLoadList.size}",TAG)
                val adConfig = businessLoadList.removeFirst()
                //加载业务广告
                preLoadNextAd(adConfig)
            } else {
                debugLog("使用预加载通道，加载队列：size=${preloadAdList.size}",TAG)
                // This is only an initial value, which the loop overwrites with each visited item.
                var inAdPreLoadListByActivity = preloadAdList.first()
                val insertAdPreLoadConfig = XAdManager.getPreloadAdByActivity()
                val preloadType = insertAdPreLoadConfig?.preloadType
                val removeList = arrayListOf<AdPreloadListByActivity>()
                for (i in preloadAdList.indices) {
                    val adPreItem = preloadAdList[i]
                    //循环结束时的队列项即为要预加载的广告
                    inAdPreLoadListByActivity = adPreItem
                    val cacheAd = XAdCacheManager.getCacheAd(adPreItem.adId, adPreItem.adType.simpleName)
                    // With preloadType 1, reaching an entry that is still loading stops the scan,
                    // drops only the entries collected so far, and starts nothing.
                    if(cacheAd != null&&cacheAd.isAdLoading()&&preloadType!=null&&preloadType==1){
                        debugLog("使用预加载通道: 预加载顺序类型:1-从上往下，不可跳顺序预加载",TAG)
                        preloadAdList.removeAll(removeList)
                        debugLog("使用预加载通道，移除${removeList.size}个队列后，剩余加载队列：size=${preloadAdList.size}",TAG)
                        return
                    }
                    debugLog("使用预加载通道：preloadType = $preloadType,removeFlag = ${adPreItem.removeFlag}, 缓存isValid = ${cacheAd?.isValid()},isAdLoading = ${cacheAd?.isAdLoading()}",TAG)
                    // Feed and banner entries are queued for removal whatever their removeFlag;
                    // such an item may be added twice, which removeAll tolerates.
                    if (adPreItem.adType == AdType.FEED_AD || adPreItem.adType == AdType.BANNER_AD) {
                        debugLog("使用预加载通道：信息流和banner预加载默认removeFlag=1",TAG)
                        removeList.add(adPreItem)
                    }
                    // An item is kept only when removeFlag is "3", or "2" while its ad is loading.
                    // Example: [A flag "1" cached idle, B flag "3" cached, C flag "2" uncached]
                    // gives removeList [A, C], target C, and B remains.
                    if ((adPreItem.removeFlag == "2" && cacheAd?.isAdLoading() != true)||(adPreItem.removeFlag != "3" && adPreItem.removeFlag != "2")) {
                        removeList.add(adPreItem)
                    }
                    //本地无缓存 要预加载
                    if (cacheAd == null) {
                        // The first entry without a cached ad ends the scan and becomes the
                        // target; if every entry is cached, the loop ends and the last entry is
                        // used.
                        debugLog("使用预加载通道：第${i}无缓存跳出 ，移除前面${removeList.size}个队列",TAG)
                        break
                    }
                }
                // This mutates the list returned by getPreloadAdListByActivity.
                preloadAdList.removeAll(removeList)
                debugLog("使用预加载通道，移除${removeList.size}个队列后，剩余加载队列：size=${preloadAdList.size}",TAG)
                when (inAdPreLoadListByActivity.adType) {
                    AdType.FEED_AD -> {
                        debugLog("使用预加载通道：预加载-信息流广告",TAG)
                        // Feed ads go straight to XFeedAdManager instead of preLoadNextAd, so this
                        // branch adds no entry to preLoadPipeList.
                        XFeedAdManager.preloadFeedAd(
                            activity,
                            AdLoadConfigByFeed().apply {
                                adName = "预加载-信息流广告"
                                bizAdType = inAdPreLoadListByActivity.bizAdType
                                adId = inAdPreLoadListByActivity.adId
                            },
                        )
                    }
                    else -> {
                        debugLog("使用预加载通道：${inAdPreLoadListByActivity.toJsonString()}",TAG)
                        debugLog("使用预加载通道：1-加载完移除,2-加载中不移除,3-加载完不移除，移除标识 = ${inAdPreLoadListByActivity.removeFlag}",TAG)
                        // Types other than splash, reward, insert and banner yield null, and then
                        // nothing is preloaded.
                        val adConfig = when (inAdPreLoadListByActivity.adType) {
                            AdType.SPLASH_AD -> AdLoadConfigBySplash().apply {
                                adName = "预加载-开屏广告"
                                bizAdType = inAdPreLoadListByActivity.bizAdType
                                adId = inAdPreLoadListByActivity.adId
                            }
                            AdType.REWARD_AD -> AdLoadConfigByReward().apply {
                                adName = "预加载-激励视频广告"
                                bizAdType = inAdPreLoadListByActivity.bizAdType
                                adId = inAdPreLoadListByActivity.adId
                            }
                            AdType.INSERT_AD -> AdLoadConfigByInsert().apply {
                                adName = "预加载-插屏广告"
                                bizAdType = inAdPreLoadListByActivity.bizAdType
                                adId = inAdPreLoadListByActivity.adId
                            }
                            AdType.BANNER_AD -> AdLoadConfigByBanner().apply {
                                adName = "预加载-banner广告"
                                bizAdType = inAdPreLoadListByActivity.bizAdType
                                adId = inAdPreLoadListByActivity.adId
                            }
                            else -> null
                        }
                        if (adConfig != null) {
                            //设置true 需要预加载广告以后自动展示
                            adConfig.showAfterLoad = true
                            val cacheAd = XCacheAd(activity, adConfig).apply {
                                // The listener is built with the XCacheAd it belongs to.
                                this.adListener = CacheAdLoadListener(this)
                            }
                            // releaseChannelSecond is converted to milliseconds, with null treated
                            // as 0; for example, 2.5 becomes 2500 ms of pipe delay.
                            preLoadNextAd(
                                cacheAd,
                                ((inAdPreLoadListByActivity.releaseChannelSecond ?: 0.0) * 1000).toLong()
                            )
                        }
                    }
                }
            }
        }
    }
}
