package com.xy.track

import android.app.Application
import androidx.annotation.Keep
import com.xy.analytics.sdk.AnalysisManager
import com.xy.common.base.XBaseConfig
import com.xy.track.utils.CrashUtils
import org.json.JSONObject

/**
 * 埋点入口: 事件经数据分析 SDK 上报
 */
@Keep
object TrackManager {

    /**
     * 初始化数据分析 SDK; 开启崩溃自动上报时, 崩溃以 app_exception 事件上报
     */
    fun init(application: Application) {
        AnalysisManager.getInstance().initAnalyse()
        if (XBaseConfig.isAutoTrackCrashEvent) {
            CrashUtils.init(application) { throwable, fullStackTrace ->
                post("app_exception", JSONObject().apply {
                    put("exception_name", throwable.javaClass.name)
                    put("exception_message", fullStackTrace)
                })
            }
        }
    }

    fun post(eventName: String, properties: JSONObject?) {
        AnalysisManager.getInstance().track(eventName, properties)
    }

    /**
     * 登录事件
     * @param loginType 登录方式
     */
    fun loginTrack(loginType: String) {
        AnalysisManager.getInstance().updateParamForAnalytics("\$login_type", loginType)
        post("login", JSONObject().put("login_type", loginType))
    }
}
