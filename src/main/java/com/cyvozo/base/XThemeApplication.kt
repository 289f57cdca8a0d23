/*
 * Abstract application base that sets up global services across three overridden hooks. preInit
 * configures ARouter, the custom toast view and Umeng pre-initialization. init runs the full Umeng
 * setup with automatic page collection. onCreate gives each non-main process its own WebView data
 * directory and forces light mode. The SmartRefreshLayout header and footer factories are
 * registered in the instance initializer, before any of these hooks can run. initTrackInstall
 * reports install data together with the channel and any saved clipboard text.
 */
package com.cyvozo.base

import android.app.Application
import android.os.Build
import android.webkit.WebView
import androidx.appcompat.app.AppCompatDelegate
import com.alibaba.android.arouter.launcher.ARouter
import com.baidu.appwalle.ChannelReader
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.cyvozo.component.view.CustomToastView
import com.cyvozo.component.view.MRefreshHeaderView
import com.cyvozo.store.XThemeDataStoreManager
import com.xy.common.base.XBaseConfig
import com.xy.trackInstall.TrackInstallManager
import com.xy.xframework.base.XBaseApplication
import com.xy.xframework.extensions.getManifestString
import f.k.a.ToastHelper

abstract class XThemeApplication : XBaseApplication() {
    /**
     * The header creator reads this field each time it runs, so a change takes effect for layouts
     * built after it.
     */
    var refreshHeaderType: Int = 3

    init {
        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, layout ->
            MRefreshHeaderView(context, refreshHeaderType)
        }
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, layout ->
            ClassicsFooter(context)
        }
    }

    private fun initPreUM() {
        UMConfigure.preInit(
            application, application.getManifestString("UMENG_APP_KEY"), XBaseConfig.appChannel
        )
    }

    private fun initRouter() {
        // Logging and debug mode are turned on only in test builds, and only before ARouter.init,
        // so that they apply.
        if (XBaseConfig.isTest) {
            ARouter.openLog() //打印日志
            ARouter.openDebug() //开启调试模式
        }
        ARouter.init(this)
    }

    //友盟统计 自动化埋点
    private fun initUM() {
        // Uses the same manifest key and channel as preInit; the 1 and null are passed straight to
        // UMConfigure.init.
        UMConfigure.init(
            this, application.getManifestString("UMENG_APP_KEY"), XBaseConfig.appChannel, 1, null
        )
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
        UMConfigure.setLogEnabled(false)
    }


    override fun init() {
        super.init()
        initUM()
    }

    fun initTrackInstall(callback: ((String) -> Unit)? = null) {
        val extraMetaList = mutableMapOf<String, Any>()
        //渠道号
        extraMetaList["bd_vid"] = ChannelReader.get(XBaseApplication.application)
        //剪贴板
        val clipBoard = XThemeDataStoreManager.clipData
        // The app_clip key is added only when clipboard data is non-empty, so it is never sent
        // blank.
        if (clipBoard.isNotEmpty()) extraMetaList["app_clip"] = clipBoard

        // The callback is optional; when given, it receives the String result from
        // TrackInstallManager.
        TrackInstallManager.trackInstall(this, extraMetaList) { isFirst ->
            callback?.invoke(isFirst)
        }
    }


    override fun onCreate() {
        // The try also wraps super.onCreate, so any exception there is printed and skips the
        // WebView and night-mode steps.
        try {
            super.onCreate()
            //非主进程使用独立的WebView数据目录
            if (Build.VERSION.SDK_INT >= 28) {
                val processName = Application.getProcessName()
                // From API 28, processes cannot share one WebView data directory; each non-main
                // process gets a suffix named after it, and this must happen before any WebView is
                // created there.
                if (packageName != processName) {
                    WebView.setDataDirectorySuffix(processName)
                }
            }
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            //defaultNightMode为MODE_NIGHT_NO，不跟随系统主题；
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun preInit() {
        super.preInit()
        initRouter()
        ToastHelper.init(this, null, CustomToastView())
        initPreUM()
    }
}
