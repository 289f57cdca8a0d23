/*
 * Starts the NetLog reporter for one LAN target. It fetches an IP list over HTTP and keeps the
 * embedded JSON if the request throws. It then picks the entry whose id equals target and points
 * NetLogManager at that entry's ip and port, with device and build metadata. Next it binds the
 * user id on the main thread and routes LiveEventBus logging to debugLog. It returns early,
 * starting nothing, when code is not 1 or no entry matches.
 */
package com.zalrotia.common

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.jeremyliao.liveeventbus.core.LiveEventBusCore
import com.jeremyliao.liveeventbus.logger.Logger
import com.zalrotia.common.manager.UserManager
import com.cyvozo.ext.withContextMain
import com.xy.common.base.XBaseConfig
import com.xy.common.device.DeviceInfo
import com.xy.common.ext.debugLog
import com.xy.netlog.NetLogManager
import com.xy.netlog.bean.BaseInfo

import java.net.URL
import java.util.logging.Level

import kotlinx.coroutines.delay

/**
 * 内网日志初始化，根据目标电脑编号获取 ip 地址和端口号，传入参数。
 **/
suspend fun initLocalNetLog() {
    val target = "98pc"

    val urlIps = "http://203.0.113.10:9000/localip/"
    // 硬编码的 json，请求失败时作为备用数据使用
    var text = "{\"code\":1,\"data\":{\"ips\":[{\"id\":\"98pc\",\"ip\":\"192.168.102.177\",\"port\":\"9001\"}]}}"
    runCatching {
        URL(urlIps).openConnection().getInputStream().use { it.readBytes().toString(Charsets.UTF_8) }
    }.onSuccess { text = it }
    val localip = JSON.parseObject(text)
    val code = localip["code"]
    if (code != 1) return
    val jsonObject = localip.getJSONObject("data")
    val jsonArray = jsonObject.getJSONArray("ips")
        .filterIsInstance<JSONObject>()
        .firstOrNull { it.get("id") == target } ?: return

    val baseInfo = BaseInfo().apply {
        // Dev builds report env "t", all others "p".
        env = if (XBaseConfig.isDev) {
            "t"
        } else {
            "p"
        }
        app_package = XBaseConfig.appPackage
        app_key = XBaseConfig.appKey
        app_version = XBaseConfig.appVersion
        model = DeviceInfo.model
        brand = DeviceInfo.brand
        manufacturer = DeviceInfo.manufacturer
        device_id = DeviceInfo.deviceId
        app_channel = XBaseConfig.appChannel
        track_channel = XBaseConfig.trackChannel
        screen_height = DeviceInfo.screenHeight
        screen_width = DeviceInfo.screenWidth
    }
    with(NetLogManager){
        updateBaseInfo(baseInfo)
        // 设置空闲时间间隔
        idleTimeGap = 10 * 1000L
        // 设置缓存文件大小
        cacheFileSize = 5 * 1024
        // The report endpoint is built from the matched entry's ip and port fields.
        start("http://${jsonArray["ip"]}:${jsonArray["port"]}/android/log/report")

        // observeForever runs on the main thread here. The observer is never removed, so each
        // later user change updates the log's user id, and the direct call after it covers the
        // current user.
        withContextMain {
            // 添加用户 ID
            UserManager.userInfoLiveData.observeForever {
                updateUserId(it.id.toString())
            }
            updateUserId(UserManager.getUserInfo().id.toString())
            delay(100L)
            debugLog("-".repeat(20),"NetLog")
        }
    }
    with(LiveEventBusCore.get()) {
        config().setLogger(object : Logger {

            val tag = "[LiveEventBus]"

            override fun log(level: Level?, msg: String?) {
                msg?.let { debugLog(it,tag) }
            }

            // The throwable's stack trace is appended right after the message. A null msg is
            // appended as the text "null".
            override fun log(level: Level?, msg: String?, th: Throwable?) {
                val trimMargin = StringBuilder().apply {
                    append(msg)
                    th?.let { append(it.stackTraceToString()) }
                }.toString()
                debugLog(trimMargin,tag)
            }

        })
    }
}
