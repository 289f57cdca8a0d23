package com.xy.common.base

import android.app.Application
import androidx.annotation.Keep
import com.xy.common.device.DeviceInfo
import com.xy.common.ext.getAppVersionName
import com.xy.common.ext.sha1
import com.xy.common.module.IAnalysis
import com.xy.common.module.XModule
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 全局配置
 */
@Keep
object XBaseConfig {

    // 是否 debug 模式
    var isDev: Boolean = false

    // 是否 测试包
    var isTest: Boolean = false

    // 是否打印 http_analysis log
    var isNetLog = false

    // 是否打印 http_request log
    var isWatchRequestLog = false

    // 是否打印 http_response log
    var isWatchLog = false

    // 是否打印 http_response analysis log
    var isWatchAnalysisLog = false

    // 是否 打印 Logcat 系统日志
    var isLogcatLog = false

    // 是否 开启日志文件上传
    var isFileLog = false

    // 是否开启监控
    var isWatchMonitor = false

    // 是否自动上报崩溃事件
    var isAutoTrackCrashEvent = false

    // 初始化是否完成，防止重复 初始化
    private var initFinish = AtomicBoolean(false)

    // 代理开关
    var enableProxy: Boolean = false

    var module: XModule = XModule()

    /**
     * Read through module on every access, so assigning a new XModule takes effect immediately.
     */
    val anAnalysisModule: IAnalysis?
        get() = XBaseConfig.module.analysisImp

    /**
     * 宿主 Application
     */
    var application: Application? = null

    /**
     * 包名
     */
    var appPackage: String = ""

    /**
     * 版本号
     */
    var appVersion: String = ""

    /**
     * SHA1
     */
    var sha1: String? = null

    /**
     * 手机 宽 高
     */
    var screenWidth: String? = null
    var screenHeight: String? = null

    /**
     * 日志上传
     */
    var uploadLog: IUploadLog? = null

    /**
     * APPKEY
     */
    var appKey: String? = null

    /**
     * 上传轨迹接口
     */
    var trackUploadAddress: String? = null

    /**
     * api抽样条件
     */
    var abIsol: String? = null
    var abExp: String? = null

    /**
     * APP 渠道（上传轨迹埋点接口用）
     */
    var appChannel: String? = null

    /**
     * 追踪渠道（上传轨迹埋点接口用）
     */
    var trackChannel: String? = null

    /**
     * 异常处理
     */
    var exceptionHandle: IExceptionHandle? = null
    var errorHandle: IErrorHandle? = null
    var extendDataHandle: IExtendDataHandle? = null

    /**
     * 初始化基础数据
     *
     * @param app Application
     */
    fun initBaseData(app: Application) {
        // This is a separate get and set, not compareAndSet, so two simultaneous first calls can
        // both get past this check.
        if (this.initFinish.get()) {
            return
        }

        this.application = app

        // The flag is set before the fields below are filled, so a caller returning early may see
        // them still at their initial values.
        this.initFinish.set(true)

        // The elvis keeps appPackage non-null even if packageName yields null.
        appPackage = app.packageName ?: ""

        appVersion = app.getAppVersionName()

        sha1 = app.sha1()

        screenWidth = DeviceInfo.screenWidth

        screenHeight = DeviceInfo.screenHeight
    }
}
