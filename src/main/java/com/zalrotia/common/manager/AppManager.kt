package com.zalrotia.common.manager

import android.app.ActivityManager as SystemActivityManager
import android.content.Context
import android.content.pm.PackageManager
import com.baidu.appwalle.ChannelReader
import com.zalrotia.common.MyApplication
import com.xy.common.base.XBaseConfig
import com.xy.track.ui.IActivityPoint
import com.xy.trackInstall.TrackInstallDataStoreManager
import com.xy.xframework.lifecycle.ActivityManager

/**
 * 应用的基础信息：渠道、密钥、上报地址、当前页面等
 */
object AppManager {

    // 应用在服务端的标识与签名密钥
    private const val APP_KEY = "freehappy"
    const val appSecret = "YOUR_APP_SECRET"

    /**
     * 当前页面编号（请求头 clientCurrentPage）
     */
    val activityPageCode: String
        get() = (ActivityManager.getCurrentActivity() as? IActivityPoint)?.getPageCode() ?: ""

    /**
     * 归因渠道：开发者自定义 > 渠道追踪结果 > 包渠道（同请求头 channel）
     */
    @get:JvmName("trackChannelValue")
    val trackChannel: String
        get() = getTrackChannel()

    fun getAppKey(): String = APP_KEY

    fun getAppSecret(): String = appSecret

    /**
     * 包渠道：开发者自定义渠道优先，否则读取安装包写入的渠道
     */
    fun getChannel(): String {
        val customChannel = DataStoreManager.customChannel
        if (customChannel.isNotBlank()) return customChannel
        return ChannelReader.get(MyApplication.instance)
    }

    fun getTrackChannel(): String {
        val customTrackChannel = DataStoreManager.customTrackChannel
        if (customTrackChannel.isNotBlank()) return customTrackChannel
        val trackChannel = XBaseConfig.trackChannel
        if (!trackChannel.isNullOrBlank()) return trackChannel
        return XBaseConfig.appChannel ?: ""
    }

    /**
     * 埋点上报地址，随业务域名（开发者自定义域名时同样指向它）
     */
    fun getTrackUploadAddress(): String = "${NetServiceManager.domain}/api/track/sa"

    /**
     * 广告流量分组：服务端下发的自定义广告参数，加上当前归因渠道
     */
    fun getFlowGroup(): Map<String, String> {
        val flowGroup = HashMap<String, String>(DataStoreManager.customAdData)
        flowGroup["channel"] = getTrackChannel()
        val adPlatform = TrackInstallDataStoreManager.trackAdPlatform
        if (adPlatform.isNotBlank()) flowGroup["adPlatform"] = adPlatform
        return flowGroup
    }

    fun getAppName(context: Context): String {
        return try {
            val packageManager = context.packageManager
            val info = packageManager.getApplicationInfo(context.packageName, 0)
            packageManager.getApplicationLabel(info).toString()
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * 把应用的任务栈移到前台
     * @return 是否移动成功
     */
    fun moveTaskToFront(context: Context): Boolean {
        try {
            val activityManager =
                context.getSystemService(Context.ACTIVITY_SERVICE) as SystemActivityManager
            for (appTask in activityManager.appTasks) {
                appTask.moveToFront()
                return true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }
}
