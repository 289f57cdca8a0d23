/*
 * Keeps the vest module's shared state: four optional ad-display callbacks, a master ad switch and
 * a lazily created API service. initVest is the only place apiService is assigned, so it must run
 * before that field is read. The user is parsed from the XThemeManger proxy's JSON, and isShowAd
 * combines the switch with the stored page config.
 */
package com.xy.vest.manager

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.cyvozo.manager.XThemeManger
import com.xy.vest.ad.VestFeedAdParam
import com.xy.vest.ad.VestInsertAdParam
import com.xy.vest.ad.VestRewardAdParam
import com.xy.vest.ad.VestSplashAdParam
import com.xy.vest.bean.VestUserBean
import com.xy.vest.network.VestApi

object VestManager {

    var showRewardAd: ((VestRewardAdParam) -> Unit)? = null

    var showInsertAd: ((VestInsertAdParam) -> Unit)? = null

    var showFeedAd: ((VestFeedAdParam) -> Unit)? = null

    var showSplashAd: ((VestSplashAdParam) -> Unit)? = null

    /**
     * 总的广告开关
     */
    var showAdSwitch: Boolean = true

    /**
     * 用户数据
     */
    val userBean: VestUserBean
        get() {
            // Any exception, such as malformed JSON, yields a fresh default bean; there is no
            // backing field, so each read parses again.
            return runCatching {
                return@runCatching XThemeManger.mProxy?.userInfo?.let { userInfoJson ->
                    if (userInfoJson.isNotBlank()) {
                        JSON.parseObject(
                            userInfoJson,
                            object : TypeReference<VestUserBean>() {},
                        )
                    } else null
                } ?: VestUserBean()
            }.getOrDefault(VestUserBean())
        }

    /**
     * api请求类
     */
    lateinit var apiService: VestApi

    /**
     * 初始化数据
     */
    @Synchronized
    fun initVest(
        initFeedAd: ((VestFeedAdParam) -> Unit)? = null,
        initRewardAd: ((VestRewardAdParam) -> Unit)? = null,
        initSplashAd: ((VestSplashAdParam) -> Unit)? = null,
        initInsertAd: ((VestInsertAdParam) -> Unit)? = null,
    ) {
        // Only the first call builds the service, and @Synchronized stops two threads from both
        // creating it.
        if (!VestManager::apiService.isInitialized) {
            apiService =
                XThemeManger.retrofitClient.createService(VestApi::class.java)
        }
        // Every call overwrites all four callbacks, so an omitted argument resets that callback to
        // null.
        showFeedAd = initFeedAd
        showRewardAd = initRewardAd
        showSplashAd = initSplashAd
        showInsertAd = initInsertAd
    }

    /**
     * 是否显示广告
     */
    fun isShowAd(pageCode: String): Boolean {
        if (!showAdSwitch) return false
        val adConfig = VestDataStoreManager.getVestAdConfig()
        val adTypeNames = adConfig?.showFeedAdPageCode
        // A missing or empty page list allows ads on every page; when the list holds only "home",
        // "home" gives true and "mine" gives false.
        return if (adTypeNames.isNullOrEmpty()) true else adTypeNames.contains(
            pageCode,
        )
    }

}
