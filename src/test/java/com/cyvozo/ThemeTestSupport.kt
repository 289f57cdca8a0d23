package com.cyvozo

import android.os.Bundle
import android.os.Looper
import com.alibaba.android.arouter.launcher.ARouter
import com.cyvozo.base.XThemeBaseActivity
import com.cyvozo.base.XThemeBaseViewModel
import com.cyvozo.manager.XThemeManger
import com.cyvozo.network.XThemeApi
import com.xy.common.base.XBaseConfig
import com.xy.common.dataStore.CacheStore
import com.xy.xframework.base.XBaseApplication
import com.xy.xframework.lifecycle.ActivityManager
import com.xy.network.NetworkManager
import com.zalrotia.xtheme.R
import com.zalrotia.xtheme.databinding.XthemeDialogWebBinding
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stub.server.AppServer
import java.time.Duration

/** A page of the theme layer that dialogs and floats are shown over. */
class ThemeTestActivity : XThemeBaseActivity<XthemeDialogWebBinding, XThemeBaseViewModel>() {
    override fun getLayoutId() = R.layout.xtheme_dialog_web

    override fun getPageCode() = "dramaHomePage"

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        // the app's start (XThemeApplication.initRouter) sets up ARouter before any page
        ARouter.init(application)
        super.onCreate(savedInstanceState)
    }
}

/** What the app's start (XBaseApplication) sets up before any page. */
fun themeApp() {
    val app = RuntimeEnvironment.getApplication()
    XBaseApplication.application = app
    CacheStore.init(app)
    XBaseConfig.application = app
    ActivityManager.init(app)
}

/** Starts the server stand-in and points the theme layer's API at it, as its device. */
fun startThemeServer(): AppServer {
    themeApp()
    val server = AppServer.start()
    XThemeManger.apiService = NetworkManager.buildWithBaseUrl(server.baseUrl, "XTheme")
        .addInterceptor { chain -> chain.proceed(chain.request().newBuilder().header("deviceId", "theme-dev").build()) }
        .createService(XThemeApi::class.java)
    return server
}

/** Lets the main looper run (and its clock go on) until [done] holds or 10 s pass. */
fun settle(done: () -> Boolean = { false }) {
    val end = System.currentTimeMillis() + 10_000
    do {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        Thread.sleep(5)
    } while (!done() && System.currentTimeMillis() < end)
}
