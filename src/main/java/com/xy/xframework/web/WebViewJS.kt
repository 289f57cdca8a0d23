package com.xy.xframework.web

import android.webkit.JavascriptInterface
import androidx.fragment.app.FragmentActivity
import com.alibaba.fastjson.JSON
import com.jeremyliao.liveeventbus.LiveEventBus
import com.xy.common.ext.debugLog
import com.xy.xframework.base.XBaseApplication
import com.xy.xframework.bean.WebEvent

/**
 * 注入网页的 JS 对象(jsObj): H5 的事件交给 Application 处理, 页面操作交给 [WebViewUIChangeEvent]
 */
class WebViewJS(
    private val activity: FragmentActivity?,
    private val fragment: WebBaseFragment?,
    private val uuid: String,
    private val uiChangeEvent: WebViewUIChangeEvent,
) {

    /**
     * H5 事件, 返回 Application 的处理结果
     */
    @JavascriptInterface
    fun postMessage(eventId: String?, data: String?, trackData: String?): String? {
        val webEvent = WebEvent(activity, fragment).apply {
            mEventId = eventId
            mData = data
            this.trackData = trackData
            webViewUuid = uuid
        }
        debugLog("webEvent eventId = $eventId, data = $data, uuid = $uuid", "XFramework")
        return (activity?.application as? XBaseApplication)?.webEvent(webEvent)
    }

    @JavascriptInterface
    fun postMessage(eventId: String?, data: String?): String? = postMessage(eventId, data, null)

    /**
     * 调用另一个网页的方法, json 为 [WebBridge] 的字段(toWebUUID, toMethodName, toMethodParam, fromMethodName)
     */
    @JavascriptInterface
    fun webBridge(json: String?) {
        val bridge = JSON.parseObject(json, WebBridge::class.java) ?: return
        bridge.fromWebUUID = uuid
        LiveEventBus.get("WebBridge", WebBridge::class.java).post(bridge)
    }

    @JavascriptInterface
    fun goBack() = uiChangeEvent.goBackEvent.postValue(uuid)

    @JavascriptInterface
    fun interceptBack(intercept: Int) = uiChangeEvent.interceptBackEvent.postValue(intercept)

    @JavascriptInterface
    fun closeWeb() = uiChangeEvent.closeWeb.postValue(uuid)

    @JavascriptInterface
    fun reloadH5(url: String?) = uiChangeEvent.reloadH5Event.postValue(url)

    @JavascriptInterface
    fun secondaryPage(url: String?, title: String?) =
        uiChangeEvent.secondaryPage.postValue(mapOf("url" to url, "title" to title))
}
