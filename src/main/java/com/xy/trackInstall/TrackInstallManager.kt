/*
 * Runs a one-time install attribution and releases the app's business flow through a callback.
 * trackInstall checks a stored flag, then starts an OAID lookup and an IPv6 request in parallel,
 * each with its own timeout job, and all four closures share atomic completion and timeout flags.
 * doTrackInstall sends the attribution request with a 4000 ms timeout and writes the result into
 * TrackInstallDataStoreManager, XBaseConfig and DeviceInfo. doBusiness and doTrackInstall each let
 * only their first call through, and every request reports its duration through timeConsuming.
 */
package com.xy.trackInstall

import android.content.Context
import android.util.Log
import androidx.annotation.Keep
import com.umeng.commonsdk.UMConfigure
import com.xy.analytics.sdk.extension.NedBaseInfoConfig
import com.xy.common.base.XBaseConfig
import com.xy.common.dataStore.CacheStore
import com.xy.common.device.DeviceInfo
import com.xy.common.ext.debugLog
import com.xy.network.NetworkManager
import com.xy.trackInstall.api.TrackInstallApi
import com.xy.trackInstall.bean.TResponse
import com.xy.trackInstall.bean.TrackInstallBean
import com.xy.xframework.extensions.launchCatch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import org.json.JSONObject
import java.util.concurrent.atomic.AtomicReference

/**
 * 渠道归因
 */
@Keep
object TrackInstallManager {

    //标记业务是否走完 每个通道部之走一次
    var doBusiness = true

    //标记归因是否走完
    var doTrackInstall = true

    //标准归因阻塞延时时间
    val trackInstallDelayTime = 4000L

    /**
     * 启动应用
     *
     * @param businessCallback String 回调参数 0 表示已调用过归因接口 直接执行本地业务流程 1 表示正常业务流程
     */
    @Keep
    fun trackInstall(context: Context, extendMap: Map<String, Any?>? = null, businessCallback: ((String) -> Unit)? = null) {
        //判断是否调用过归因接口
        if (TrackInstallDataStoreManager.postTrackInstall) {
            //已经调用过 执行本地业务流程
            businessCallback?.invoke("0")
            // Once postTrackInstall is true, every later call ends here with "0" and starts no
            // network work.
            return
        }
        //标记已调用过归因接口
        TrackInstallDataStoreManager.postTrackInstall = true

        //oaid接口是否完成
        val oaidFinish = AtomicReference<Boolean?>(false)

        //oaid接口是否超时
        val timeOut = AtomicReference<Boolean?>(false)

        //ipv6接口是否完成
        val ipv6Finish = AtomicReference<Boolean?>(false)

        //ipv6接口是否超时
        val timeOut1 = AtomicReference<Boolean?>(false)

        //oaid主动超时job
        val job1 = AtomicReference<Job?>(null)

        //ipv6主动超时job
        val job2 = AtomicReference<Job?>(null)

        //开始请求时间
        val startTime = System.currentTimeMillis()

        // The OAID closure gets a 1500 ms limit and the IPv6 closure 1300 ms. Each request closure
        // and the timeout closure of the other channel share the same finish and timeout flags.
        // The timeout Job goes into job1 or job2 only after its request has started, and the
        // request closure holds that same reference.
        requestOaid(context, TrackInstallManagerTrackInstallClosure(oaidFinish, job1, startTime, timeOut1, ipv6Finish, extendMap, businessCallback, 1500L))
        job1.set(requestTimeOut(1500L, TrackInstallManagerTrackInstallClosure2(timeOut, 1500L, timeOut1, ipv6Finish, extendMap, businessCallback)))
        requestTackIPV6(TrackInstallManagerTrackInstallClosure3(ipv6Finish, job2, startTime, oaidFinish, timeOut, extendMap, businessCallback, 1300L))
        job2.set(requestTimeOut(1300L, TrackInstallManagerTrackInstallClosure4(timeOut1, 1300L, oaidFinish, timeOut, extendMap, businessCallback)))
    }

    /**
     * Both guarded methods lock on this object, so the check and clear of doBusiness cannot
     * interleave with doTrackInstall. Nothing shown here sets the flags back to true, so each runs
     * at most once per process.
     */
    @Synchronized
    internal fun doBusiness(businessCallback: ((String) -> Unit)? = null) {
        //如果标记业务走完(不执行后续业务) 直接返回
        if (!doBusiness) {
            return
        }
        //标记业务走完
        doBusiness = false
        // "1" means the normal flow. A late attribution response and the timeout both call this
        // method, and only the first one reaches the callback.
        businessCallback?.invoke("1")
    }

    @Synchronized
    internal fun doTrackInstall(extendMap: Map<String, Any?>? = null, businessCallback: ((String) -> Unit)? = null) {
        //如果标记归因走完(不执行后续业务) 直接返回
        if (!doTrackInstall) {
            return
        }
        //标记归因走完
        doTrackInstall = false

        // The callback captures this variable, so a response cancels the 4000 ms timeout job
        // assigned below.
        var job: Job? = null
        val requestTime = System.currentTimeMillis()
        requestTrackInstall(extendMap) { time, response ->
            //取消超时主动任务
            job?.cancel()
            //执行归因流程
            if (!response?.data?.track_channel.isNullOrEmpty()) {
                TrackInstallDataStoreManager.trackChannel = response?.data?.track_channel ?: ""
                XBaseConfig.trackChannel = response?.data?.track_channel ?: ""

                DeviceInfo.setDeviceKey("\$track_channel", response?.data?.track_channel ?: "")
                //如果归因渠道有值 强制触发一次公共参数更新
                NedBaseInfoConfig.getInstance().forceUpdateTrackChannel()
            }
            // A null response or a missing data field gives false here, the same as is_map 0.
            TrackInstallDataStoreManager.trackSuccess = response?.data?.is_map == 1 //1.表示归因成功 0.表示归因失败

            TrackInstallDataStoreManager.trackInstallResult = response?.data?.extend_params ?: ""
            TrackInstallDataStoreManager.trackAdPlatform = response?.data?.ad_platform ?: ""
            TrackInstallDataStoreManager.trackAdvertiserId = response?.data?.advertiser_id ?: ""
            TrackInstallDataStoreManager.trackAdCreativeId = response?.data?.ad_creative_id ?: ""
            TrackInstallDataStoreManager.trackAdCampaignId = response?.data?.ad_campaign_id ?: ""

            //归因完成后再执行业务流程
            Log.d("monitor", "归因接口上报完成 耗时：${System.currentTimeMillis() - requestTime} ms")
            // doBusiness runs after the results are stored, so the callback can read them. If the
            // timeout already ran doBusiness, this call does nothing.
            doBusiness(businessCallback)

            // The duration is the callback timestamp minus requestTime. For a request at 10000
            // answered at 14500, time is 4500, which is above 4000, so status 1 and isTimeOut 1
            // are reported.
            val time = time - requestTime
            val status = if (response == null) 0 else 1
            val isTimeOut = if (time > trackInstallDelayTime) 1 else 0

            timeConsuming("track_request", status, time, isTimeOut)
        }
        //固定时间的超时任务 超过时间计划执行业务流程
        job = requestTimeOut(trackInstallDelayTime) {
            Log.d("monitor", "归因超时 : $trackInstallDelayTime")
            doBusiness(businessCallback)
            //接口超时 延时30s后重新请求归因接口
            reTryTrackInstall()
        }
    }

    internal fun requestTrackInstall(extendMap: Map<String, Any?>? = null, callBack: (Long, TResponse<TrackInstallBean>?) -> Unit) {
        val paramMap = mutableMapOf<String, Any?>()
        // The IPv6 value comes from the XyCache store and is sent as an empty string when nothing
        // is cached.
        paramMap["ipv6"] = CacheStore.getCacheStoreWithKey("XyCache").readString("ipv6").orEmpty()
        paramMap["app_key"] = XBaseConfig.appKey.orEmpty()
        paramMap["is_return"] = 1//1:返回extend_params，0不返回
        paramMap["device_id"] = DeviceInfo.deviceId
        paramMap["user_agent"] = DeviceInfo.userAgent
        paramMap["brand"] = DeviceInfo.brand
        paramMap["app_version"] = XBaseConfig.appVersion
        paramMap["channel"] = XBaseConfig.appChannel.orEmpty()

        paramMap["manufacturer"] = DeviceInfo.manufacturer
        paramMap["model"] = DeviceInfo.model
        paramMap["os"] = DeviceInfo.os
        paramMap["os_version"] = DeviceInfo.osVersion
        paramMap["screen_height"] = DeviceInfo.screenHeight
        paramMap["screen_width"] = DeviceInfo.screenWidth
        paramMap["serial"] = DeviceInfo.serial
        paramMap["android_id"] = DeviceInfo.androidId
        paramMap["imei"] = DeviceInfo.imei
        paramMap["oaid"] = DeviceInfo.oaid
        paramMap["mac"] = DeviceInfo.mac
        paramMap["meid"] = DeviceInfo.meid
        paramMap["esn"] = DeviceInfo.esn
        paramMap["imsi"] = DeviceInfo.imsi
        // Keys from extendMap overwrite the built-in keys with the same name.
        if (extendMap != null) {
            paramMap.putAll(extendMap)
        }

        // XBaseConfig.isDev chooses the development host over the production host.
        val baseUrl = if (XBaseConfig.isDev) {
            "http://localdev.track.example"
        } else {
            "https://track.example"
        }
        val api = NetworkManager.buildWithBaseUrl(baseUrl, "XTrack").createService(TrackInstallApi::class.java)
        debugLog("归因接口-->开始请求", "TrackInstallManager")
        // The request runs on the IO dispatcher in a new scope that no lifecycle owns. callBack
        // receives the finish time and the response.
        CoroutineScope(Dispatchers.IO).launchCatch(
            block = TrackInstallManagerRequestTrackInstallClosure2(api, paramMap, callBack))
    }

    /**
     * doTrackInstall calls this without extendMap, so the retried request carries only the
     * built-in parameters.
     */
    private fun reTryTrackInstall(extendMap: Map<String, Any?>? = null) {
        //延时30s再次上报 兼容弱网情况
        CoroutineScope(Dispatchers.Main).launchCatch(block = {
            delay(30000L)
            if (XBaseConfig.trackChannel.isNullOrBlank()) {
                // The retry is skipped when a channel was already set during the 30 s wait.
                val startTime = System.currentTimeMillis()
                debugLog("重试归因接口-->开始请求", "TrackInstallManager")
                requestTrackInstall(extendMap) { time, response ->
                    debugLog("重试归因接口-->接口返回", "TrackInstallManager")
                    // Unlike the first attempt, results are stored only when data is present, so a
                    // failed retry keeps the earlier values.
                    if (response?.data != null) {
                        if (!response.data?.track_channel.isNullOrEmpty()) {
                            TrackInstallDataStoreManager.trackChannel = response.data?.track_channel ?: ""
                            XBaseConfig.trackChannel = response.data?.track_channel ?: ""
                            DeviceInfo.setDeviceKey("\$track_channel", response.data?.track_channel ?: "")
                            NedBaseInfoConfig.getInstance().forceUpdateTrackChannel()
                        }
                        TrackInstallDataStoreManager.trackSuccess = response.data?.is_map == 1
                        TrackInstallDataStoreManager.trackInstallResult = response.data?.extend_params ?: ""
                        TrackInstallDataStoreManager.trackAdPlatform = response.data?.ad_platform ?: ""
                        TrackInstallDataStoreManager.trackAdvertiserId = response.data?.advertiser_id ?: ""
                        TrackInstallDataStoreManager.trackAdCreativeId = response.data?.ad_creative_id ?: ""
                        TrackInstallDataStoreManager.trackAdCampaignId = response.data?.ad_campaign_id ?: ""
                    }
                    // The duration is measured from the retry's own start, not from the first
                    // request.
                    val time = time - startTime
                    val status = if (response == null) 0 else 1
                    val isTimeOut = if (time > trackInstallDelayTime) 1 else 0
                    timeConsuming("track_request", status, time, isTimeOut)
                }
            }
        })
    }


    /**
     * The callback receives the completion time and the OAID, or null.
     */
    private fun requestOaid(context: Context, callBack: (Long, String?) -> Unit) {
        debugLog("oaid接口-->开始请求", "TrackInstallManager")
        UMConfigure.getOaid(context) {
            var value: String? = it
            // An empty value, or one equal to this constant, becomes null, so DeviceInfo.oaid is
            // only overwritten with another value.
            if (value.isNullOrEmpty() || it == "00000000-0000-0000-0000-000000000000") {
                value = null
            }
            value?.let { de -> DeviceInfo.oaid = de }
            debugLog("oaid接口-->接口返回", "TrackInstallManager")
            callBack(System.currentTimeMillis(), value)
        }
    }

    private fun requestTackIPV6(callBack: (Long, String?) -> Unit) {
        val paramMap = mutableMapOf<String, Any?>()
        paramMap["app_package"] = XBaseConfig.appPackage
        paramMap["app_key"] = XBaseConfig.appKey.orEmpty()
        paramMap["device_id"] = DeviceInfo.deviceId
        // env is "t" in development and "p" otherwise.
        paramMap["env"] = if (XBaseConfig.isDev) "t" else "p"
        paramMap["client_channel"] = XBaseConfig.appChannel.orEmpty()

        paramMap["app_version"] = XBaseConfig.appVersion
        paramMap["client_system_version"] = DeviceInfo.osVersion
        paramMap["client_model"] = DeviceInfo.model



        val api = NetworkManager.buildWithBaseUrl("https://ipv6.track.example", "XTrack").createService(TrackInstallApi::class.java)
        debugLog("ipv6接口-->开始请求", "TrackInstallManager")
        CoroutineScope(Dispatchers.IO).launchCatch(
            block = TrackInstallManagerRequestTackIPV6Closure(api, paramMap, callBack))
    }

    /**
     * The Job is returned so the caller can cancel the pending timeout. callBack is given a Long
     * after delayTime.
     */
    private fun requestTimeOut(delayTime: Long, callBack: (Long) -> Unit): Job {
        return CoroutineScope(Dispatchers.IO).launchCatch(
            block = TrackInstallManagerRequestTimeOutClosure(delayTime, callBack))
    }

    /**
     * When anAnalysisModule is null, the event is silently dropped. status is 1 when a response
     * arrived, and is_timeout is 1 when the duration exceeded 4000 ms.
     */
    internal fun timeConsuming(workCode: String, status: Int, duration: Long, isTimOut: Int) {
        val jsonObject = JSONObject()
        jsonObject.put("work_code", workCode)
        jsonObject.put("status", status)
        jsonObject.put("duration", duration)
        jsonObject.put("is_timeout", isTimOut)
        XBaseConfig.anAnalysisModule?.track("time_consuming", jsonObject)
    }
}
