/*
 * Keeps the app's persisted settings, flags and counters as delegated properties on one singleton,
 * each backed by one of two MMKV stores: plain values go through property and objects or
 * collections through jsonProperty. On top of these it caches parsed remote configuration in
 * memory: getGlobalConfig parses the stored global config string once, and splashAdConfig and
 * getAdCommonConfig then parse fields of that result on first use. Per-day circle task data goes
 * through currentCircleLocalInfo, which picks or creates today's bean, and saveCircleLocalInfo,
 * which puts that bean back into the date-keyed map. The cached fields live only in memory, so
 * they start empty again in a new process.
 */
package com.zalrotia.common.manager

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.zalrotia.common.base.RawDrawable
import com.zalrotia.common.bean.AdCommonConfig
import com.zalrotia.common.bean.FunctionSwitchConfigBean
import com.zalrotia.common.bean.ShortcutBean
import com.zalrotia.common.bean.SplashAdConfig
import com.zalrotia.common.bean.SysConfigBean
import com.zalrotia.common.bean.WebPreload
import com.zalrotia.common.util.TimeUtil
import com.zalrotia.freehappy.R
import com.zalrotia.hlvideo.bean.DramaBean
import com.zalrotia.hlvideo.bean.LocalInfoBean
import com.zalrotia.hlvideo.ui.chat.bean.ChatBean
import com.zalrotia.xadv4.bean.AdLoadConfigByReward
import com.zalrotia.xadv4.bean.RewardAdFlowViewConfig
import com.zalrotia.xadv4.manage.XAdDataStoreManager
import com.zalrotia.xadv4.manage.XAdManager
import com.cyvozo.ext.launchDefaultCatch
import com.cyvozo.store.XThemeDataStoreManager
import com.xy.common.dataStore.DataStoreTools
import com.xy.common.ext.debugLog
import java.util.HashMap
import kotlinx.coroutines.GlobalScope

/**
 *  mmkv本地存储管理
 */
object DataStoreManager {
    /**
     * Builds a delegate for values stored as JSON in the "AppJsonStore" store; the TypeReference
     * keeps generic arguments such as HashMap<String, LocalInfoBean> available at runtime, which
     * erasure would otherwise drop. A null key is passed through unchanged when none is given.
     */
    private fun <T> jsonProperty(type: TypeReference<T>, default: T, key: String? = null) =
        DataStoreTools.MMKVJsonProperty(type, default, key, "AppJsonStore")

    /**
     * Builds a delegate for plain values in the separate "AppCommonStore" store, so JSON entries
     * and simple entries never share a store name.
     */
    private fun <T> property(default: T, key: String? = null) =
        DataStoreTools.MMKVCommonProperty(default, key, "AppCommonStore")
    // region mmkv common
    /**
     * 是否是开发者模式
     */
    var isDeveloperModel by property(false)

    /**
     * 自定义的首包渠道
     */
    var customChannel by property("")

    /**
     * 自定义的跟踪渠道
     */
    var customTrackChannel by property("")

    /**
     * 自定义域名
     */
    var customDomain by property("")

    /*
     *  是否发布包测试
     */
    var releaseDebug by property(false)

    /*
     *  是否正常启动进入首页
     */
    var isFirstToMain by property(true)

    /*
     *  是否首次上报安装事件
     */
    var isFirstTrackInstall by property(true)

    /*
     * web预加载url信息
     */
    var webPreload by jsonProperty(
        type = object : TypeReference<MutableMap<String, WebPreload>>() {},
        default = mutableMapOf()
    )

    /**
     * 自定义的广告数据
     */
    var customAdData by jsonProperty(
        type = object : TypeReference<MutableMap<String, String>>() {},
        default = mutableMapOf()
    )

    //关闭广告
    var closeAd by property(false)


    //是否第一次进入短剧详情
    var isFirstToDramaDetail by property(true)

    //是否已经弹出过忘忧tips
    var clSlibTips by property(false)

    //是否展示短剧上下滑动引导
    var showQuizSlideGuide by property(true)

    //是否展示短视频上下滑动引导
    var shortVideoSlideGuideFlag by property(true)

    //短剧当前选中的分类
    var currentDramaListTab by property("")

    /**
     * Holds a day string for the first message sent that day; the empty default means no day has
     * been recorded yet.
     */
    var isTodayFirstSendMsgDayStr by property("")

    //是否需要显示vip悬浮窗
    var needShowVipFloatView: String by property("")

    //保存一下本地数据
    private var mLocalInfoBean: LocalInfoBean? = null

    // 是否同意过第一次合规弹框
    var isAgreeFirstRule by property(false)

    /**
     * 获取当前的turnTableLocalInfo
     */
    val currentCircleLocalInfo: LocalInfoBean
        get() {
            //先判断一下是否记录的是当天的数据
            val dateDay = TimeUtil.getDateDay(System.currentTimeMillis())
            // The in-memory bean is reused only while its todayStr matches today's date string, so
            // the first access after midnight falls through and reloads.
            if (mLocalInfoBean != null && mLocalInfoBean?.todayStr == dateDay) return mLocalInfoBean!!
            var localInfoBean: LocalInfoBean? = circleTaskLocalInfo[dateDay]
            if (localInfoBean == null) {
                localInfoBean = LocalInfoBean()
                // With no entry for today, a new bean is made and the stored map is replaced by an
                // empty one, which drops entries kept for earlier days.
                circleTaskLocalInfo = HashMap()
            }
            // Caching here lets later reads and saveCircleLocalInfo work on the same bean instance
            // until the date changes.
            mLocalInfoBean = localInfoBean
            return localInfoBean
        }

    // 按日期保存的转盘本地数据
    internal var circleTaskLocalInfo: HashMap<String, LocalInfoBean> by jsonProperty(
        type = object : TypeReference<HashMap<String, LocalInfoBean>>() {},
        default = hashMapOf(),
    )

    //本地保存-转盘2-今日自动点击时间，数量
    var circleAutoClickCount by property(0)

    //本地保存-转盘3-今日自动点击时间，数量
    var circleAutoClickCount2 by property(0)

    //App今日启动次数
    var appTodayStartTimes by property(0)

    //App总启动次数
    var appTotalStartTimes by property(0)

    //App启动时间
    var appStartTimeMillis by property(0L)

    //Open次数
    var openScreenCount by property(0L)

    //App启动日期
    var appStartTimeStr by property("")

    //记录转盘-自动点击时的日期
    var circleAutoClickCountDayStr by property("")

    // 升级弹框每次显示版本时的显示次数
    var updateDialogShowMap by jsonProperty(
        type = object : TypeReference<HashMap<Int, Int>>() {},
        default = hashMapOf()
    )

    // 升级弹框上次显示时间
    var updateDialogLastShowTime by property(System.currentTimeMillis())

    // 升级弹框每天显示次数
    var updateDialogDayShowNum by property(0)

    /**
     * Parsed lazily from the splash_ad_percentage_config string of the global config; the private
     * setter means only this getter fills the field.
     */
    var splashAdConfig: SplashAdConfig? = null
        get() {
            try {
                // A null field is parsed again on every access, so a failed or null parse is
                // retried the next time instead of being cached.
                if (field == null) {
                    field = JSON.parseObject(
                        getGlobalConfig().splash_ad_percentage_config,
                        SplashAdConfig::class.java
                    )
                }
                return field
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return null
        }
        private set

    /**
     * Same lazy pattern as splashAdConfig, using the ad_common_config string and the
     * adCommonConfig field declared below; it returns null on any exception.
     */
    fun getAdCommonConfig(): AdCommonConfig? {
        try {
            if (adCommonConfig == null) {
                adCommonConfig = JSON.parseObject(
                    getGlobalConfig().ad_common_config,
                    AdCommonConfig::class.java
                )
            }
            return adCommonConfig
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /*
     *  返回sysConfig配置数据
     */
    fun getGlobalConfig(): SysConfigBean {
        // The blank check runs before the cache check, so if the stored string becomes blank, a
        // default bean is returned even when a parsed bean is cached; that default is never
        // cached.
        val gConfig = XThemeDataStoreManager.globalConfig
        if (gConfig.isBlank()) return SysConfigBean()
        try {
            // Once parsing has succeeded, later calls return the cached bean and the side effects
            // below do not run again.
            if (mSysConfigBean != null) return mSysConfigBean!!
            mSysConfigBean = JSON.parseObject(gConfig, SysConfigBean::class.java)

            val examinePackageFlag = XAdDataStoreManager.examinePackageFlag
            mSysConfigBean?.let {
                // The flow view config is set only when the flag equals 1 and the examine package
                // flag is not "1"; a null flag or "1" leaves AdLoadConfigByReward untouched.
                if (it.withdrawal_page_layer_show_flag != null && it.withdrawal_page_layer_show_flag == 1 && examinePackageFlag != "1") {
                    val frameworkFlowViewConfig = RewardAdFlowViewConfig().apply {
                        flowPicIdByLeftTop = RawDrawable().apply { setImageResource(R.drawable.raw_icon_ad_top_flow) }.drawable()
                    }
                    AdLoadConfigByReward.flowViewCommonConfig = frameworkFlowViewConfig
                }
                debugLog("激励视频悬浮视图开关：withdrawal_page_layer_show_flag=${it.withdrawal_page_layer_show_flag},examinePackageFlag=${examinePackageFlag}", "adLoad")
                // The AES key is overwritten only when the config supplies one; a null value keeps
                // the key XAdManager already holds.
                XAdManager.ad_user_predict_ecpm_aes_key = it.ad_user_predict_ecpm_aes_key ?: XAdManager.ad_user_predict_ecpm_aes_key
            }

            // If parseObject yields null, this throws, the catch below runs and a default bean is
            // returned; the next call then parses again.
            return mSysConfigBean!!
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // If a side effect above throws after mSysConfigBean was set, this call still returns
        // defaults, but the next call returns the cached bean and skips those side effects.
        return SysConfigBean()
    }

    //系统配置数据
    private var mSysConfigBean: SysConfigBean? = null
    private var adCommonConfig: AdCommonConfig? = null

    // 保存当天的转盘本地数据
    fun saveCircleLocalInfo() {
        // A bean that is already cached is used as it is, without the date check that
        // currentCircleLocalInfo performs.
        if (mLocalInfoBean == null) mLocalInfoBean = currentCircleLocalInfo
        val dateDay = TimeUtil.getDateDay(System.currentTimeMillis())
        // Reads the stored date-keyed map through the JSON delegate and puts today's bean under
        // today's date string.
        val localInfoMap = circleTaskLocalInfo
        localInfoMap[dateDay] = mLocalInfoBean!!
        // The updated map is passed to DataStoreManagerSaveCircleLocalInfoClosure and launched on
        // GlobalScope through launchDefaultCatch.
        GlobalScope.launchDefaultCatch(block = DataStoreManagerSaveCircleLocalInfoClosure(localInfoMap))
    }

    /**
     * Renaming the getter keeps it from clashing on the JVM with the getGlobalConfig() function,
     * which would otherwise have the same signature.
     */
    @get:JvmName("globalConfigValue")
    val globalConfig: SysConfigBean
        get() = getGlobalConfig()

    // 功能开关数据
    @get:JvmName("functionSwitchBeanValue")
    var functionSwitchBean: FunctionSwitchConfigBean by jsonProperty(
        type = object : TypeReference<FunctionSwitchConfigBean>() {},
        default = FunctionSwitchConfigBean()
    )

    /**
     * This function can exist only because the property getter is renamed to
     * functionSwitchBeanValue; without that rename both would compile to getFunctionSwitchBean().
     */
    fun getFunctionSwitchBean(): FunctionSwitchConfigBean = functionSwitchBean

    //控制广告开关
    var showAdFlag by property(1)

    // 历史搜索记录
    var historySearchList: List<String> by jsonProperty(
        type = object : TypeReference<List<String>>() {},
        default = mutableListOf()
    )

    // 权限是否在弹窗中被拒绝
    var permissionDenyList: MutableMap<String, Int> by jsonProperty(
        type = object : TypeReference<MutableMap<String, Int>>() {},
        default = mutableMapOf()
    )

    //解锁插屏广告当天展示日期
    var showInsertAdDateForUnlock: Long by property(0L)

    //解锁插屏广告当天展示次数
    var showInsertAdNumForUnlock: Int by property(0)

    //存储-是否展示签到红点提示
    var signCalendarRemind: Boolean by property(false)

    //红包提现获取的等级
    var withdrawalRedLevel: String by property("")

    //金币提现获取的等级
    var withdrawalCoinLevel: String by property("")

    // 当天可上传短剧的时间
    var uploadDramaTimeMap by jsonProperty(
        type = object: TypeReference<MutableMap<String, Long>>() {},
        default = mutableMapOf()
    )

    // 上一次观看的短剧
    var lastWatchDramaBean by property(DramaBean())
    // 当天解锁套餐的id列表
    var unLockedPackListMap by jsonProperty(
        type = object: TypeReference<MutableMap<String, String>>() {},
        default = mutableMapOf()
    )

    //短剧收藏列表
    var favoriteDramaList by jsonProperty(
        type = object: TypeReference<MutableMap<String, String>>() {},
        default = mutableMapOf()
    )

    // 上次发消息的时间戳
    var lastMessageTime by property(0L)

    // 是否展示首页弹框-新哟消息隐私同意
    var isShowChatPrivacyDialog by property(true)
    // 第一次进入通知
    var isFirstNotification by property(true)
    // 是否展示推送通知
    var isShowPushNotification by property(false)
    // 首页tab对应聊天的历史记录
    var chatHistoryList by jsonProperty(
        type = object : TypeReference<List<ChatBean>>() {},
        default = mutableListOf()
    )

    /** 快捷方式列表 */
    var shortcutList by jsonProperty(
        type = object : TypeReference<List<ShortcutBean>?>() {},
        default = mutableListOf()
    )

    /** 冷启动次数 */
    var coldStartTime by property(0)

    /** 锁屏检测时间戳 */
    var lockScreenCheckTime by property(0L)

    /** 后台展示广告次数 */
    var backgroundShowAdTimes by jsonProperty(
        type = object : TypeReference<HashMap<String, Int>>() {},
        default = hashMapOf()
    )

    /**
     * 待移除的桌面图标 alias
     */
    var needRemoveDeskIconAlias by property("")
}
