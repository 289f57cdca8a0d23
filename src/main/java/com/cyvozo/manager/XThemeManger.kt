/*
 * Holds global setup for the XTheme module: route constants, the URL scheme, the network client
 * and API service, the host proxy and an image path map. preInit must run first to build the
 * client and service. initTheme refuses to continue until then; after that it stores the proxy and
 * starts analytics and tracking. saveImgCacheFilePath keeps the image map and its stored copy in
 * step.
 */
package com.cyvozo.manager

import android.app.Application
import com.cyvozo.ext.isNullOrZero
import com.cyvozo.ext.launchIOCatch
import com.cyvozo.network.XThemeApi
import com.cyvozo.store.XThemeDataStoreManager
import com.xy.analytics.sdk.AnalysisManager
import com.xy.common.base.XBaseConfig
import com.xy.common.module.IAnalysis
import com.xy.network.NetworkManager
import com.xy.network.RetrofitClient
import com.xy.track.TrackManager
import f.k.a.o
import kotlinx.coroutines.GlobalScope
import okhttp3.Interceptor
import org.json.JSONObject

object XThemeManger {

    const val ROUTER_SPLASH = "/app/SplashActivity"
    const val ROUTER_MAIN = "/app/MainActivity"
    const val ROUTER_WEB = "/app/WebActivity"
    const val ROUTER_WEB_NATIVE = "/app/WebNativeActivity"
    const val ROUTER_WEB_DIALOG = "/app/WebDialog"
    /**
     * Set only by initTheme, and isLogin reads its userId.
     */
    var mProxy: XThemeProxy? = null
    /**
     * Changed only by the first preInit call that builds the service.
     */
    var routerScheme: String = "hlvideo"
    /**
     * Both preInit and initTheme check whether this is initialized to tell if pre-initialization
     * has happened.
     */
    lateinit var apiService: XThemeApi
    lateinit var retrofitClient: RetrofitClient
    /**
     * Taken from XThemeDataStoreManager when this object is first loaded.
     */
    var imgCacheFilePath = XThemeDataStoreManager.imgCacheFilePath


    /**
     * Registers an adapter that forwards each IAnalysis call to the AnalysisManager singleton,
     * then runs its init. XBaseConfig.application must already be set, or the !! throws.
     */
    private fun initAnalysisModule() {
        XBaseConfig.apply {
            this.module.initAnalysisModule(object : IAnalysis {

                override fun init(application: Application) {
                    AnalysisManager.getInstance().initAnalyse()
                }

                override fun updateUserId(userId: String) {
                    AnalysisManager.getInstance().updateUserId(userId)
                }

                override fun updateBaseInfoConfig(key: String, value: String) {
                    AnalysisManager.getInstance().updateParamForAnalytics(key, value)
                }

                override fun track(eventName: String, properties: JSONObject?) {
                    AnalysisManager.getInstance().track(eventName, properties)
                }

                override fun forceSessionId() {
                    AnalysisManager.getInstance().forceSessionId()
                }
            })
            this.module.analysisImp?.init(this.application!!)
        }
    }

    /**
     * Returns without storing the proxy when preInit has not run. Repeated calls register
     * analytics and init TrackManager again.
     */
    @Synchronized
    fun initTheme(mXThemeProxy: XThemeProxy) {
        if (!this::apiService.isInitialized) {
            o.i("请优选预初始化XTheme")
            return
        }
        this.mProxy = mXThemeProxy
        initAnalysisModule()
        TrackManager.init(XBaseConfig.application!!)
    }

    fun isLogin() = !mProxy?.userId.isNullOrZero()

    /**
     * Only the first call takes effect; later calls with another domain, scheme or interceptors
     * are ignored.
     */
    @Synchronized
    fun preInit(domain: String, routerScheme: String, interceptorList: List<Interceptor>) {
        if (!this::apiService.isInitialized) {
            this.routerScheme = routerScheme
            retrofitClient = NetworkManager.buildWithBaseUrl(domain, "XTheme")
            interceptorList.forEach {
                retrofitClient.addInterceptor(it)
            }
            // Assigned last, so the guard reports ready only after the client and its interceptors
            // are in place.
            apiService = retrofitClient.createService(XThemeApi::class.java)
        }
    }

    /**
     * Updates the map at once, then writes the whole map back to the store in a background
     * coroutine.
     */
    fun saveImgCacheFilePath(url: String, path: String) {
        imgCacheFilePath[url] = path
        GlobalScope.launchIOCatch {
            XThemeDataStoreManager.imgCacheFilePath = imgCacheFilePath
        }
    }

}
