/*
 * Application base that first pins display density to the stable device value at attach time, and
 * gives each non-main process its own WebView data directory. Then onCreate sets up the cache
 * store, the static application reference, subclass config and framework monitors. Network
 * watching and the X5 WebView core are set up separately in init. The companion application field
 * is assigned only in onCreate, so reading it earlier throws.
 */
package com.xy.xframework.base

import android.annotation.TargetApi
import android.app.Application
import android.content.Context
import android.os.Build
import android.util.DisplayMetrics
import android.webkit.WebView

import com.tencent.smtt.sdk.QbSdk
import com.xy.common.base.XBaseConfig
import com.xy.common.dataStore.CacheStore
import com.xy.common.ext.debugLog
import com.xy.common.monitor.WatchManager
import com.xy.network.NetworkManager
import com.xy.xframework.bean.WebEvent
import com.xy.xframework.extensions.getCurrentProcessName
import com.xy.xframework.lifecycle.ActivityManager

import f.k.a.ApplicationInitializer

import java.io.File
import java.io.RandomAccessFile

abstract class XBaseApplication : Application() {
    abstract fun webEvent(webEvent: WebEvent): String?

    companion object {
        /** The application.  */
        lateinit var application: Application
    }

    //初始化Application基础配置信息
    abstract fun initBaseConfig(config: XBaseConfig)

    override fun onCreate() {
        super.onCreate()
        // initBaseConfig runs after CacheStore is ready and before preInit, so subclass config is
        // set before XBaseConfig.initBaseData runs.
        CacheStore.init(this)
        application = this
        initBaseConfig(XBaseConfig)
        preInit()
    }

    open fun init() {
        NetworkManager.initNetWatch(this)//网络监听
        initTbsSettingsForX5()//X5内核配置
    }

    override fun attachBaseContext(base: Context?) {
        try {
            var tarContext = base
            // From API 24 on, the configuration's densityDpi is forced to DENSITY_DEVICE_STABLE,
            // so a user-changed display size does not rescale the app. For example, stable 440
            // with current 480 yields a context at 440.
            if (Build.VERSION.SDK_INT>23 && base != null) {
                val displayMetrics = base.resources.displayMetrics
                val configuration = base.resources.configuration
                if (displayMetrics.densityDpi != DisplayMetrics.DENSITY_DEVICE_STABLE) {
                    configuration.densityDpi = DisplayMetrics.DENSITY_DEVICE_STABLE
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    tarContext = base.createConfigurationContext(configuration)
                } else {
                    val metrics = base.resources.displayMetrics
                    base.resources.updateConfiguration(configuration, metrics)
                }
            }
            // The adjusted context is attached, while initWebView receives the original base.
            super.attachBaseContext(tarContext)
            base?.apply {
                initWebView(this)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * 初始化 WebView
     */
    var isInitWebView = true

    /**
     * Acts only on API 28+ and only in a process whose name differs from the package name. There
     * the flag is cleared, so the setup happens once per Application instance.
     */
    @Synchronized
    open fun initWebView(base: Context) {
        if (!isInitWebView) return
        if (Build.VERSION.SDK_INT >= 28) {
            try {
                val packageName = base.packageName
                val processName = getCurrentProcessName(this.baseContext)
                debugLog("packageName = $packageName", "initWebView")
                if (processName != packageName) {
                    isInitWebView = false
                    WebView.setDataDirectorySuffix("$processName") // suffix 后缀
                    tryLockOrRecreateFile(base, "_$processName")
                    // 在启动一个新的进程时调用，确保不同的进程不使用同一个 Webview 数据目录，否则可能造成数据访问的冲突。它必须在任何 Webview 实例创建前被调用。
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    @TargetApi(28)
    open fun tryLockOrRecreateFile(context: Context, suffix: String) {
        // For process app:web the suffix is _app:web, giving
        // <dataDir>/app_webview_app:web/webview_data.lock.
        val fileName = context.dataDir.absolutePath + "/app_webview" + suffix + "/webview_data.lock"
        val lockFile = File(fileName)

        // If the lock file cannot be locked, delete it and create it again
        if (lockFile.exists()) {
            try {
                val randomAccessFile = RandomAccessFile(lockFile, "rw")
                val channel = randomAccessFile.channel
                // tryLock returns null when another process holds the lock. close then throws, and
                // the catch deletes and recreates the file. A successful lock is released at once.
                val lock = channel.tryLock()
                lock.close()
            } catch (ex: Exception) {
                ex.printStackTrace()
                val ret = if (lockFile.exists()) {
                    lockFile.delete()
                } else false
                // A new empty lock file is created only if the delete succeeded.
                createFile(lockFile, ret)
            }
        }
    }

    open fun createFile(file: File, deleted: Boolean) {
        try {
            if (deleted && !file.exists()) {
                file.createNewFile()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Called from onCreate after initBaseConfig. An override that skips super drops all four
     * initializers.
     */
    open fun preInit() {
        XBaseConfig.initBaseData(this)
        ApplicationInitializer.init(this) //其他初始化
        WatchManager.initWatch(this)//监视器
        ActivityManager.init(this)//Activity监听
    }

    /**
     * 初始化 X5
     */
    private fun initTbsSettingsForX5() {
        // These settings are passed before initX5Environment, which loads the core and reports
        // through the callback.
        val map = HashMap<String, Any>()
        map["use_speedy_classloader"] = true
        map["use_dexloader_service"] = true
        QbSdk.initTbsSettings(map)
        val cb: QbSdk.PreInitCallback = object : QbSdk.PreInitCallback {
            override fun onCoreInitFinished() {
                debugLog("x5內核初始化 : onCoreInitFinished", "XFramework")
            }

            // arg0 is true when the X5 core loaded. False means it failed and the system WebView
            // core is used instead.
            override fun onViewInitFinished(arg0: Boolean) {
                debugLog(
                    "x5內核初始化完成的回调 is $arg0 : 为true表示x5内核加载成功，否则表示x5内核加载失败，会自动切换到系统内核",
                    "XFramework"
                )
            }
        }
        QbSdk.initX5Environment(this, cb)
    }


}
