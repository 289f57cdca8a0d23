/*
 * Handles the reply of the start-up request as a two-argument callback: it records how long the
 * request took, then, only on success with a non-null body, parses it into a StartUpBean and
 * pushes its settings into the ad, user and analytics stores. Interstitial switches, ad preload
 * lists and review-related ad config are written first, then the user is updated and every later
 * step reads UserManager.userID. Home data, tab list and global config requests start last, each
 * with its own callback object. Any exception stops the remaining steps without rethrowing.
 */
package com.zalrotia.common

import android.util.Log

import com.alibaba.fastjson.JSON
import com.zalrotia.common.bean.StartUpBean
import com.zalrotia.common.ext.LiveEventBusKey
import com.zalrotia.common.ext.getString
import com.zalrotia.common.manager.DataStoreManager
import com.zalrotia.common.manager.UserManager
import com.zalrotia.common.util.HapActivityStartInterceptor
import com.zalrotia.common.util.InsertAdShowUtils
import com.zalrotia.common.util.TimeUtil
import com.zalrotia.xadv4.bean.AdOtherConfigData
import com.zalrotia.xadv4.manage.XAdDataStoreManager
import com.zalrotia.xadv4.manage.XAdManager
import com.cyvozo.manager.XThemePreLoadManager
import com.cyvozo.util.XThemeTrackUtil
import com.xy.analytics.sdk.AnalysisManager
import com.xy.common.ext.debugLog
import com.xy.common.ext.toJsonString
import com.xy.trackInstall.TrackInstallDataStoreManager
import com.xy.vest.manager.VestDataStoreManager

/**
 * curTime is the moment the request was sent and is used only to measure elapsed time; isFirst is
 * passed unchanged to XThemePreLoadManager.startJump.
 */
class MyApplicationRequestStartUpClosure(
    private val curTime: Long,
    private val isFirst: String
) : (Boolean, String?) -> Unit {

    override fun invoke(success: Boolean, result: String?) {
        // Reports the elapsed milliseconds with outcome "1" only when success is true and result
        // is non-null, the same test that gates the parsing below.
        XThemeTrackUtil.timeConsuming(
            "device_report", System.currentTimeMillis() - curTime,
            if (success && result != null) "1" else "0"
        )
        Log.d("monitor1", "success =$success,result=$result")
        if (success && result != null) {
            try {
                val startUpBean = JSON.parseObject(result, StartUpBean::class.java)
                val enableShowInsertAd = when (XAdDataStoreManager.examinePackageFlag) {
                    "1" -> {
                        // 过审开启全部插屏
                        true
                    }

                    else -> {
                        startUpBean.interOpenAll == true
                    }
                }
                InsertAdShowUtils.setEnableShow(
                    isStartInsertAd = startUpBean.interOpenStartup == true, // 开屏类插屏
                    isComponentInsertAd = startUpBean.interOpenIdleStartup == true, // 组件类插屏
                    isClickInsertAd = startUpBean.interOpenWeak == true, // 弱交互插屏
                    isVideoInsertAd = startUpBean.interOpenSrtrongInteraction == true, // 强交互插屏
                    appStartInsertTime = startUpBean.appStartInsertTime ?: 90, // 开屏续写时长（单位秒）
                    isFetchStartup = startUpBean.interFetchStartup == true, // 开屏相关插屏早拉
                    isFetchIdleStartup = startUpBean.interFetchIdleStartup == true, // 组件相关插屏早拉
                    isFetchWeak = startUpBean.interFetchWeak == true, // 弱交互相关插屏早拉
                    isFetchStrong = startUpBean.interFetchStrong == true, // 强交互相关插屏早拉
                    isFetchVideo = startUpBean.interFetchVideo == true, // 激励相关 视频预拉
                    theaterOpenId = startUpBean.theaterOpenId ?: "" // 手动开启看剧模式并填写开启ID
                )
                // A registration time of 0 is not reported to analytics.
                if (startUpBean.registerTime != 0L) {
                    val dateTime = TimeUtil.getDefault(startUpBean.registerTime)
                    AnalysisManager.getInstance().updateParamForAnalytics("\$first_time_app", dateTime)
                }
                if (startUpBean.showAdFlag == 0) {
                    XAdDataStoreManager.bizAdTypeKeyIdMap = LinkedHashMap()
                    debugLog("关闭广告，清除广告相关配置", "adLoad")
                }
                if (!startUpBean.adOtherConfigData.isNullOrEmpty()) {
                    val adOtherConfigData = JSON.parseObject(
                        startUpBean.adOtherConfigData,
                        AdOtherConfigData::class.java
                    )
                    XAdDataStoreManager.examinePackageFlag = adOtherConfigData.examinePackageFlag ?: "0"
                    VestDataStoreManager.examinePackageAdConfig = adOtherConfigData.examinePackageAdConfig ?: ""
                }
                if (!startUpBean.adPreloadDataList.isNullOrEmpty()) {
                    // The non-null assertion holds because of the isNullOrEmpty check above; the
                    // cached per-activity preload map is then emptied.
                    XAdDataStoreManager.adPreloadByActivity = startUpBean.adPreloadDataList!!.toMutableList()
                    XAdManager.getAdPreloadMapByActivity().clear()
                    debugLog("通过页面获取到预加载的广告列表：${startUpBean.adPreloadDataList.toJsonString()}", "adLoad")
                }
                Log.d("monitor1", "requestStartUp end")
                //用户信息，存储
                UserManager.updateUserInfo(startUpBean.user)
                DataStoreManager.showAdFlag = startUpBean.showAdFlag ?: 1
                XAdManager.updateAdConfig(
                    UserManager.userID,
                    startUpBean.showAdFlag == 0
                )
                //设备激活
                LiveEventBusKey.APP_INIT_DEVICE.getString().post("")

                AnalysisManager.getInstance().updateUserId(UserManager.userID)
                val trackInstallResult = TrackInstallDataStoreManager.trackInstallResult

                //去获取首页数据
                XThemePreLoadManager.startJump(
                    isFirst,
                    trackInstallResult,
                    MyApplicationRequestStartUpClosure1x1
                )

                //预请求自定义频道列表
                val startTabTime = System.currentTimeMillis()
                XThemePreLoadManager.requestTabList(MyApplicationRequestStartUpClosure1x2)

                //预请求外部配置信息
                XThemePreLoadManager.requestGlobalConfig(MyApplicationRequestStartUpClosure1x3)
                HapActivityStartInterceptor.requestConfig()

            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }
}
