package com.zalrotia.common.manager

import android.app.Activity
import com.zalrotia.common.ext.LiveEventBusKey
import com.zalrotia.common.ext.getBoolean
import com.zalrotia.common.ext.navigation
import com.zalrotia.common.network.Api
import com.zalrotia.common.network.HeadInterceptor
import com.zalrotia.common.network.RetryInterceptor
import com.zalrotia.common.ui.splash.SplashActivity
import com.cyvozo.component.dialog.XThemeCommonDialog
import com.cyvozo.manager.CacheInterceptor
import com.xy.common.base.XBaseConfig
import com.xy.network.NetworkManager
import com.xy.xframework.lifecycle.ActivityManager
import f.k.a.o

object NetServiceManager {

    /////////// 拦截器 /////////////////////////////////////////////////////////////////////
    //公共头拦截器
    var headInterceptor = HeadInterceptor()

    //重试拦截器
    var retryInterceptor = RetryInterceptor()

    private var customDomain: String = DataStoreManager.customDomain

    private var isDeveloperModel: Boolean = DataStoreManager.isDeveloperModel

    // 测试环境下改用 http；开发者自定义域名优先
    val domain: String = customDomain.ifBlank { null } ?: if (XBaseConfig.isTest) {
        "https://server.example".replace("https:", "http:")
    } else {
        "https://server.example"
    }


    fun getApiService(): Api = apiService

    @get:JvmName("apiServiceValue")
    val apiService: Api by lazy {
        val build = NetworkManager.buildWithBaseUrl(domain, "App")
            .addInterceptor(HeadInterceptor())
        build.apply {
            addInterceptor(RetryInterceptor())
        }.createService(Api::class.java)
    }

    val apiCacheService: Api by lazy {//缓存加拦截器
        NetworkManager.buildWithBaseUrl(domain, "AppCache")
            .addInterceptor(CacheInterceptor())
            .createService(Api::class.java)
    }

    fun handleErrorCode(code: Int?, message: String? = null, trackData: String? = null): Boolean {
        when (code) {
            //账号在其他设备登录
            655 -> {
                show655Dialog()
                return true
            }
            651,
            656 -> {
                show656Dialog()
                return true
            }
            //账号已注销
            10010 -> {
                LiveEventBusKey.USER_ACCOUNT_DELETED.getBoolean().post(true)
                return true
            }
            else -> {
                return false
            }
        }
    }

    /**
     * 业务自定义码 655账号被踢出
     * */
    @Synchronized
    fun show655Dialog() {
        if (NetLaunchManager.dialog655Showing) return
        NetLaunchManager.dialog655Showing = true
        val dialog = XThemeCommonDialog
            .newInstance(
                "账户在其他设备登录",
                "账户已在其他设备登录，请检查账号为本人操作",
                textInRightOrDown = "知道了",
                cancelable = true)
            .setBtnBlock { type ->
                NetLaunchManager.dialog655Showing = false
                if (type == "rightOrDown") {
                    UserManager.requestUserInfo {
                        val currentActivity = ActivityManager.currentActivity
                        if (currentActivity is SplashActivity) {
                            "/app/MainActivity".navigation()
                            currentActivity.finish()
                        }
                    }
                }
            }
        dialog.showDialog()
    }

    /**
     * 业务自定义码 651/656 网络环境异常
     * 启动页上提示异常，其他页面直接退出应用
     * */
    @Synchronized
    fun show656Dialog() {
        if (NetLaunchManager.dialog656Showing) return
        NetLaunchManager.dialog656Showing = true
        val currentActivity = ActivityManager.currentActivity
        if (currentActivity is SplashActivity) {
            o.i("当前网络环境异常，请稍后再试")
            currentActivity.runOnUiThread {
                currentActivity.binding.tvWeb.text = "当前网络环境异常，请稍后再试~"

            }
            currentActivity.blackMan = true
        } else {
            ActivityManager.exitApp()
        }
    }
}
