/*
 * Hosts a web page as a tab and passes app events into it as JavaScript calls. The secondary
 * constructor reads the webUrl and initJsonParams query parameters from a link, decodes them and
 * stores them as fragment arguments for the base class. Strings posted on the "refreshWebTaskTab"
 * bus call switchCoinActive. Items from DynamicDataListUtils whose flushType is "coinsAddAnim"
 * call coinsAddAnim with their data as JSON. isResume, set in onResume and cleared in onPause,
 * gates the showGuide call after a page load, and jobDelay lets onPause cancel the pending push
 * jump.
 */
package com.zalrotia.common.ui.main.tab

import android.net.Uri
import android.os.Bundle
import com.alibaba.fastjson.JSON
import com.jeremyliao.liveeventbus.LiveEventBus
import com.zalrotia.common.ext.addWebCommonParameter
import com.zalrotia.common.manager.PushManager
import com.zalrotia.common.util.DynamicDataListUtils
import com.zalrotia.common.util.InsertAdShowUtils
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView
import com.xy.common.ext.debugLog
import com.xy.track.observer.FragmentLifecycleObserver
import com.xy.track.ui.IFragmentPoint
import com.xy.xframework.web.WebBaseFragment
import com.xy.xframework.web.WebCallback
import java.net.URLDecoder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class TaskFragment() : WebBaseFragment(), IFragmentPoint {
    /**
     * Holds the delayed push jump started in onResume; onPause cancels it, so the jump runs only
     * if the fragment stays resumed for the whole delay.
     */
    var jobDelay: Job? = null

    override fun getPageCode(): String = "taskPage"
    override fun getPageName(): String = "赚钱"

    private var lifecycleObserver: FragmentLifecycleObserver? =
        FragmentLifecycleObserver(this, getPageName())

    override fun getFragmentLifecycleObserver(): FragmentLifecycleObserver? = lifecycleObserver
    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Passes result as a single-quoted string argument to the page's coinsAddAnim function through
     * postH5.
     */
    private fun coinsAddAnim(result: String) {
        val us = "coinsAddAnim('$result')"
        postH5(us)
    }

    /**
     * Same pattern as coinsAddAnim, calling the page's switchCoinActive with result.
     */
    private fun refreshTab(result: String) {
        val us = "switchCoinActive('$result')"
        postH5(us)
    }

    /**
     * True from onResume until onPause; onPageFinished reads it so a load that finishes in the
     * background skips showGuide.
     */
    var isResume = false

    override fun initViewObservable() {
        super.initViewObservable()
        // observe(this) ties the observer to the fragment lifecycle, so it is removed when the
        // fragment is destroyed. InsertAdShowUtils.clickTab runs before each string is forwarded.
        LiveEventBus.get("refreshWebTaskTab", String::class.java).observe(this) {
            InsertAdShowUtils.clickTab()
            refreshTab(it)
        }
    }

    override fun onPause() {
        super.onPause()
        DynamicDataListUtils.onPause(this)
        isResume = false
        // Stops PushManager.jumpInvoke if the pause comes before the 2000 ms delay ends.
        jobDelay?.cancel()

        debugLog("onPause()->" + TaskFragment::class.java.simpleName, "@AF")
    }

    override fun onResume() {
        super.onResume()
        isResume = true
        // Schedules only while PushManager.isInvoked is false. The coroutine uses a new scope that
        // is not bound to the lifecycle, so jobDelay is the only handle that can cancel it.
        if (!PushManager.isInvoked) {
            jobDelay = CoroutineScope(Dispatchers.Main).launch {
                delay(2000)
                PushManager.jumpInvoke()
            }
        }
        DynamicDataListUtils.onResume(this) {
            // The consumed flag makes each bean act once, even if the callback delivers it again
            // on a later resume.
            if (it.consumed) return@onResume
            it.consumed = true
            debugLog("bean.flushType=" + it.flushType + " " + javaClass.simpleName, "@dynamicDataList")
            when (it.flushType) {
                "updateUserInfo" -> {
                }

                "coinsAddAnim" -> {
                    // Serializes dataBean with fastjson and hands it to the page, then dismisses
                    // the attached virtualDialog if there is one.
                    val json2 = JSON.toJSONString(it.dataBean)
                    coinsAddAnim(json2)
                    it.virtualDialog?.dismissDialog()
                }

                else -> {
                    // Any other flush type only dismisses the dialog, while "updateUserInfo" does
                    // nothing at all.
                    it.virtualDialog?.dismissDialog()
                }
            }
        }

        InsertAdShowUtils.fragmentResume(this)
        debugLog("onResume()->" + TaskFragment::class.java.simpleName, "@AF")
    }

    constructor(linkUrl: String) : this() {
        setWebCallback(object : WebCallback {
            override fun initView(webView: WebView) {
            }

            override fun onCloseWeb(webView: WebView) {}

            override fun interceptBack(canBack: Boolean) {}

            override fun onResume() {
                super.onResume()
            }
            override fun onReceivedTitle(title: String?) {}

            override fun onDismissLoading() {
                super.onDismissLoading()
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Evaluates showGuide only when the page finishes loading while the fragment is
                // resumed.
                if (isResume) {
                    val js = "showGuide"
                    evaluateJavascript(js)
                }
            }

            override fun onPause() {
                super.onPause()
            }

            override fun onReceivedError(
                view: WebView?, errorCode: Int, description: String?,
                failingUrl: String?
            ) {
                super.onReceivedError(view, errorCode, description, failingUrl)
            }


            override fun onShowFileChooser(
                view: WebView?, callback: ValueCallback<Array<Uri>>?,
                params: WebChromeClient.FileChooserParams?
            ) {
                super.onShowFileChooser(view, callback, params)
            }

            override fun onShowLoading() {
                super.onShowLoading()
            }

            override fun shouldOverrideUrlLoading(
                view: WebView?, request: WebResourceRequest?
            ): Boolean {
                return super.shouldOverrideUrlLoading(view, request)
            }
        })
        val data by lazy {
            Bundle()
        }
        // getQueryParameter already decodes once, and URLDecoder decodes again. For example,
        // "%2541" becomes "%41" and then "A".
        val uri = Uri.parse(linkUrl)
        var webUrl = uri.getQueryParameter("webUrl")
        try {
            if (!webUrl.isNullOrBlank()) {
                webUrl = URLDecoder.decode(webUrl)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        var initJsonParams = uri.getQueryParameter("initJsonParams")
        try {
            if (!initJsonParams.isNullOrBlank()) {
                initJsonParams = URLDecoder.decode(initJsonParams)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Both keys are always written. "url" is null when webUrl is absent; otherwise it holds
        // the decoded URL with the common parameters added.
        data.putString("initJsonParams", initJsonParams)
        data.putString("url", if (webUrl != null) webUrl.addWebCommonParameter() else null)
        arguments = data
    }
}
