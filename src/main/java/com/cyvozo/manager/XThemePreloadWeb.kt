/*
 * Keeps a stored map of web URLs to preload and loads them one at a time in a hidden web fragment.
 * handleData merges URLs from a resources bean into the map held by XThemeDataStoreManager.
 * preLoadWebView picks the entries not yet marked loaded, waits, and hands them to preWebView.
 * preWebView walks that list with a shared index that the finished and error callbacks advance,
 * marks each URL that finished as loaded, and clears its container after the last one.
 */
package com.cyvozo.manager

import android.os.Bundle
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.zalrotia.xtheme.R
import com.tencent.smtt.sdk.WebView
import com.cyvozo.bean.XThemePreloadResourcesBean
import com.cyvozo.bean.XThemeWebPreload
import com.cyvozo.ext.getRouterParams
import com.cyvozo.store.XThemeDataStoreManager
import com.xy.common.ext.debugLog
import com.xy.xframework.web.WebBaseFragment
import com.xy.xframework.web.WebCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class XThemePreloadWeb {

    /**
     * Returns at once for a null or empty list or a destroyed activity. Only the first URL goes in
     * through the fragment arguments; each later URL is loaded by the callbacks on the same
     * WebView, so the order is strict.
     */
    fun preWebView(activity: FragmentActivity, webPreloadList: List<XThemeWebPreload>? = null) {
        if (webPreloadList.isNullOrEmpty()) return
        if (!activity.isDestroyed) {
            // 添加到根视图中
            var currentLoadPosition = 0
            val decorView: ViewGroup = activity.findViewById(android.R.id.content)
            // Reuses and clears a container left by an earlier call, so one preload host sits
            // under the content view; a new one is added at 1 by 1 pixels.
            var payFrameLayout = decorView.findViewById<FrameLayout>(R.id.preWebView)
            if (payFrameLayout == null) {
                payFrameLayout = FrameLayout(activity).apply {
                    id = R.id.preWebView
                }
                decorView.addView(payFrameLayout, 1, 1)
            } else payFrameLayout.removeAllViews()

            val fragment = WebBaseFragment()
            fragment.setWebCallback(object : WebCallback {
                override fun initView(webView: WebView) {
                    webView.setBackgroundColor(0)
                }

                // A failed URL is skipped without being marked loaded, so it stays pending for a
                // later preLoadWebView.
                override fun onReceivedError(
                    p0: WebView?,
                    p1: Int,
                    p2: String?,
                    p3: String?
                ) {
                    val index_child = currentLoadPosition
                    "加载失败 : currentLoadPosition = $index_child , p2 = $p2,p3 = $p3".debugLog("preWebView")
                    currentLoadPosition++
                    if (currentLoadPosition < webPreloadList.size) {
                        val preWebView = webPreloadList[currentLoadPosition]
                        "开始加载 currentLoadPosition = $currentLoadPosition , url = ${preWebView.url}".debugLog("preWebView")
                        p0?.loadUrl(preWebView.url)
                    } else {
                        "全部加载完成".debugLog("preWebView")
                        payFrameLayout?.removeAllViews()
                    }
                }

                override fun onPageFinished(p0: WebView?, p1: String?) {
                    // Keeps the index in range if the callback fires again after the last URL.
                    if (currentLoadPosition < webPreloadList.size) {
                        val preWebView = webPreloadList[currentLoadPosition]
                        "加载完成 currentLoadPosition = $currentLoadPosition , url = ${preWebView.url}".debugLog("preWebView")
                        val webPreload = XThemeDataStoreManager.webPreload
                        // Only URLs already in the stored map get marked; the map is then written
                        // back through the store property.
                        webPreload[preWebView.url]?.apply {
                            isLoaded = true
                        }
                        XThemeDataStoreManager.webPreload = webPreload
                    }
                    currentLoadPosition++
                    if (currentLoadPosition < webPreloadList.size) {
                        val preWebView = webPreloadList[currentLoadPosition]
                        "开始加载 currentLoadPosition = $currentLoadPosition , url = ${preWebView.url}".debugLog("preWebView")
                        p0?.loadUrl(preWebView.url)
                    } else {
                        "全部加载完成".debugLog("preWebView")
                        payFrameLayout?.removeAllViews()
                    }
                }
            })
            val preWebView = webPreloadList[currentLoadPosition]
            "开始加载 currentLoadPosition = $currentLoadPosition , url = ${preWebView.url}".debugLog("preWebView")
            val bundle = Bundle()
            bundle.putString("url", preWebView.url)
            fragment.arguments = bundle
            val transaction = activity.supportFragmentManager.beginTransaction()
            transaction.replace(R.id.preWebView, fragment)
            // Lets the commit go through even after the activity has saved its state.
            transaction.commitAllowingStateLoss()
        }
    }


    /**
     * Existing entries are left as they are, so their loaded flag and delay survive; new ones take
     * delayLoadTime, or 5 seconds when it is null.
     */
    fun handleData(bean: XThemePreloadResourcesBean) {
        if (bean.webUrlList.isNullOrEmpty())
            return
        val webPreload = XThemeDataStoreManager.webPreload
        bean.webUrlList!!.forEach { url ->
            if (url.isNullOrEmpty().not()) {
                "预加载网址 url = $url".debugLog("preWebView")
                // Router-scheme links are stored by their url parameter; a link without that
                // parameter is dropped.
                if (url.startsWith(XThemeManger.routerScheme)) {
                    val params = url.getRouterParams()
                    val href = params["url"]
                    if(href.isNullOrEmpty().not()){
                        "预加载网址解析后 url = $href".debugLog("preWebView")
                        if (webPreload[href] == null) {
                            webPreload[href] = XThemeWebPreload().apply {
                                this.url = params["url"]
                                this.delayTime = bean.delayLoadTime ?: 5
                            }
                        }
                    }
                } else {
                    if (webPreload[url] == null) {
                        webPreload[url] = XThemeWebPreload().apply {
                            this.url = url
                            this.delayTime = bean.delayLoadTime ?: 5
                        }
                    }
                }
            }
        }
        XThemeDataStoreManager.webPreload = webPreload
    }


    fun preLoadWebView(activity: FragmentActivity) {
        try {
            val webPreload = XThemeDataStoreManager.webPreload
            if (webPreload.isNotEmpty()) {
                // Pending entries follow the map's entry order, which becomes the load order in
                // preWebView.
                val list = ArrayList<XThemeWebPreload>().apply {
                    webPreload.entries.forEach {
                        if (it.value.isLoaded.not()) {
                            add(it.value)
                        }
                    }
                }
                if (list.isNotEmpty()) {
                    // Runs on the main dispatcher because preWebView works with views and
                    // fragments; a delayTime of 5 waits 5000 ms before the first load.
                    CoroutineScope(Dispatchers.Main).launch {
                        // 按第一个待加载项的延迟秒数等待后开始预加载
                        delay(list[0].delayTime.toLong()*1000)
                        try {
                            preWebView(activity,list)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


}
