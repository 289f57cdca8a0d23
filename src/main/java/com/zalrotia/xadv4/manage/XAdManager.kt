package com.zalrotia.xadv4.manage

import android.app.Application
import androidx.fragment.app.FragmentActivity
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.zalrotia.xadv4.adLoad.XFeedAdManager
import com.zalrotia.xadv4.basead.XFeedAd
import com.zalrotia.xadv4.bean.AdConfig
import com.zalrotia.xadv4.bean.AdErrorClient
import com.zalrotia.xadv4.bean.AdInfoResult
import com.zalrotia.xadv4.bean.AdPlatformForAdn
import com.zalrotia.xadv4.bean.AdPreloadByActivity
import com.zalrotia.xadv4.bean.AdPreloadListByActivity
import com.zalrotia.xadv4.bean.AdSceneConfig
import com.zalrotia.xadv4.bean.AdSceneConfigByFeed
import com.zalrotia.xadv4.bean.AdTrackInfoBean
import com.zalrotia.xadv4.bean.AdType
import com.zalrotia.xadv4.listener.AdFrontAndBackListener
import com.zalrotia.xadv4.listener.IAdLoadListener
import com.zalrotia.xadv4.listener.ITrackListener
import com.zalrotia.xadv4.listener.XAdInitCallback
import com.zalrotia.xadv4.listener.XAdTrackListener
import com.zalrotia.xadv4.net.AdApi
import com.zalrotia.xadv4.net.AdRequestApiResult
import com.zalrotia.xadv4.utils.AdUtil
import com.xy.common.base.XBaseConfig
import com.xy.common.ext.debugLog
import com.xy.network.NetworkManager
import com.xy.xframework.lifecycle.ActivityManager
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.Interceptor

/**
 * 广告入口: 网络、广告sdk初始化、广告展示、广告追踪
 */
object XAdManager : ITrackListener {

    private const val TAG = "adLoad"

    /** 广告配置 */
    @get:JvmName("adConfigValue")
    var adConfig: AdConfig? = null

    fun getAdConfig(): AdConfig? = adConfig

    /** 当前页面编码与上一个页面编码, 用于按页面预加载广告 */
    var adPageCode: String? = null
    var adPrePageCode: String? = null

    /** 上报预估ecpm的aes密钥, 由系统配置下发 */
    var ad_user_predict_ecpm_aes_key: String = "aupec0123456789a"

    /** 广告初始化配置(deviceStartV2)已返回 */
    @Volatile
    var deviceStart = false

    /** 渠道追踪已初始化 */
    @Volatile
    var initTrackInstall = false

    @Volatile
    private var adSdkStarted = false

    lateinit var mAdApi: AdApi

    var application: Application? = null

    var adTrackListener: XAdTrackListener? = null
    var adFrontAndBackListener: AdFrontAndBackListener? = null

    /** 广告sdk初始化结果: 成功, 失败码, 失败信息 */
    var initAdCallback: ((Boolean, Int?, String?) -> Unit)? = null

    /** 按页面编码取出的预加载广告队列(消费后移除) */
    private val adPreloadMapByActivity = mutableMapOf<String, MutableList<AdPreloadListByActivity>>()

    @get:JvmName("userIdValue")
    val userId: String
        get() = getUserId()

    fun getUserId(): String = adConfig?.userIdCallback?.invoke() ?: adConfig?.userId ?: ""

    fun canBackgroundShow(): Boolean = adConfig?.canBackgroundShow == true

    /**
     * 预初始化: 广告接口的网络
     */
    fun preInit(domain: String, headInterceptor: Interceptor? = null) {
        if (!this::mAdApi.isInitialized) {
            val client = NetworkManager.buildWithBaseUrl(domain, "XAdv4")
            headInterceptor?.let { client.addInterceptor(it) }
            mAdApi = client.createService(AdApi::class.java)
        }
    }

    /**
     * 请求广告初始化配置, 返回后初始化广告sdk
     */
    fun requestAdInit(
        adConfig: AdConfig,
        adTrackListener: XAdTrackListener? = null,
        xAdInitCallback: XAdInitCallback? = null,
        adFrontAndBackListener: AdFrontAndBackListener? = null
    ) {
        this.adConfig = adConfig
        this.adTrackListener = adTrackListener
        this.adFrontAndBackListener = adFrontAndBackListener
        initAdCallback = { success, code, msg ->
            CoroutineScope(Dispatchers.Main).launch {
                xAdInitCallback?.xAdInitCallback(if (success) 0 else (code ?: 100), msg ?: "")
            }
        }
        AdDataUploadManager.requestAdDataUploadRule()
        AdRequestApiResult.requestAdInitData(XAdManagerRequestAdInitClosure)
    }

    /**
     * 初始化广告sdk: 需广告初始化配置已返回且渠道追踪已初始化, 只初始化一次
     */
    @Synchronized
    fun initAdSDK() {
        val context = application ?: ActivityManager.getCurrentActivity()?.application ?: return
        if (!deviceStart || !initTrackInstall || adSdkStarted) {
            debugLog("广告sdk暂不初始化: deviceStart=$deviceStart, initTrackInstall=$initTrackInstall, started=$adSdkStarted", TAG)
            return
        }
        adSdkStarted = true
        val config = TTAdConfig.Builder()
            .appId(adConfig?.appAdId)
            .debug(XBaseConfig.isDev)
            .customController(XAdManagerInitAdSDKBuildConfigClosure(XAdDataStoreManager.examinePackageFlag != "1"))
            .build()
        TTAdSdk.init(context, config)
        TTAdSdk.start(XAdManagerInitAdSDKClosure())
    }

    /**
     * 初始化巨量(RangersAppLog + BDConvert)
     */
    fun initJuLiangSDK(application: Application, sdkAppId: String, channel: String) {
        this.application = application
        CoroutineScope(Dispatchers.IO).launch(block = XAdManagerInitJuLiangSDKClosure(sdkAppId, channel, application))
    }

    fun updateAdConfig(userId: String?, noShowAllAd: Boolean) {
        adConfig?.userId = userId
        adConfig?.noShowAllAd = noShowAllAd
    }

    fun updateFlowGroup(flowGroup: Map<String, String>?) {
        adConfig?.flowGroup = flowGroup
    }

    fun getFragmentActivity(): FragmentActivity? =
        ActivityManager.getCurrentActivity() as? FragmentActivity

    /**
     * 开始展示广告
     */
    fun startShowAd(activity: FragmentActivity, config: AdSceneConfig, loadListener: IAdLoadListener?) {
        val adLoadConfig = AdUtil.transformAdLoadConfig(config)
        adLoadConfig.flowGroup = (config.flowGroup ?: adConfig?.flowGroup)?.let { HashMap<String?, Any?>(it) }
        if (adConfig?.noShowAllAd == true) {
            debugLog("关闭所有广告, 不展示: $adLoadConfig", TAG)
            loadListener?.onShowResult(adLoadConfig, AdInfoResult().apply {
                result = false
                adId = adLoadConfig.adId
                errorCode = AdErrorClient.ERROR_700000.errorCode
                errorMsg = AdErrorClient.ERROR_700000.errorMsg
                adError = AdErrorClient.ERROR_700000
            })
            return
        }
        XAdControlManager.startShowAd(activity, adLoadConfig, loadListener)
    }

    fun stopShowAd(config: AdSceneConfig): Boolean =
        XAdControlManager.stopShowAd(AdUtil.transformAdLoadConfig(config))

    fun getFeedAdCache(config: AdSceneConfigByFeed): XFeedAd? {
        val adId = AdUtil.transformAdLoadConfig(config).adId ?: return null
        return XFeedAdManager.getFeedAdCache(adId)
    }

    fun getAdPreloadMapByActivity(): MutableMap<String, MutableList<AdPreloadListByActivity>> = adPreloadMapByActivity

    /**
     * 当前页面的预加载配置: 页面编码相同且上一页面相符(未配置上一页面则不限), 无则取默认加载的配置
     */
    fun getPreloadAdByActivity(): AdPreloadByActivity? {
        val list = XAdDataStoreManager.adPreloadByActivity
        val page = adPageCode
        return list.firstOrNull {
            page != null && it.curPlaceCode == page && (it.prePlaceCode.isNullOrEmpty() || it.prePlaceCode == adPrePageCode)
        } ?: list.firstOrNull { it.defaultLoadFlag == 1 }
    }

    /**
     * 当前页面待预加载的广告队列, 同一页面只取一次配置, 之后在队列上消费
     */
    @Synchronized
    fun getPreloadAdListByActivity(): MutableList<AdPreloadListByActivity> {
        val preload = getPreloadAdByActivity() ?: return mutableListOf()
        val key = "${preload.curPlaceCode}-${preload.prePlaceCode}"
        return adPreloadMapByActivity.getOrPut(key) { preload.adPrimePreloadList.orEmpty().toMutableList() }
    }

    override fun trackAdRequest(adTrackInfoBean: AdTrackInfoBean?) = adTrack(1, adTrackInfoBean)

    override fun trackAdFilling(adTrackInfoBean: AdTrackInfoBean?) = adTrack(2, adTrackInfoBean)

    override fun trackAdShowFail(adTrackInfoBean: AdTrackInfoBean?) = adTrack(3, adTrackInfoBean)

    /**
     * 广告追踪交给业务: 事件(1请求/2填充/3展示失败), 广告位, 代码位, 广告类型, 平台
     */
    private fun adTrack(adEvent: Int, bean: AdTrackInfoBean?) {
        val listener = adTrackListener ?: return
        val adType = AdType.values().firstOrNull {
            it.simpleName == bean?.advertisingType || it.chinaName == bean?.advertisingType
        } ?: AdType.NONE
        val platform = AdPlatformForAdn.values().indexOfFirst { it.groMoreTag == bean?.advertisingPlatform } + 1
        listener.adTrack(
            adEvent,
            System.currentTimeMillis(),
            UUID.randomUUID().toString(),
            bean?.codeBits ?: "",
            bean?.advertisingSpace ?: "",
            adType.ordinal,
            platform
        )
    }
}
