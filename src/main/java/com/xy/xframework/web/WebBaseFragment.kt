package com.xy.xframework.web

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.xy.xframework.bean.AuthResult
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import java.util.UUID

/**
 * 承载网页的 Fragment
 * 参数: url 网址, referer 请求头(JSON), initJsonParams 初始化参数
 * 网页经 [WebViewJS] (jsObj) 与 App 通信, 经 [WebBridge] 与其他网页通信
 */
open class WebBaseFragment : Fragment() {

    //网页的唯一标识
    val uuid: String = UUID.randomUUID().toString()

    @set:JvmName("webCallbackValue")
    var webCallback: WebCallback? = null

    var webView: WebView? = null

    val uiChangeEvent = WebViewUIChangeEvent()

    //以 1px 大小承载(后台网页, 如 H5 支付)
    private var onePx = false

    fun setWebCallback(callback: WebCallback?) {
        webCallback = callback
    }

    fun set1Px(onePx: Boolean) {
        this.onePx = onePx
    }

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val webView = WebView(requireContext())
        this.webView = webView
        webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            databaseEnabled = true
            allowFileAccess = true
            useWideViewPort = true
            loadWithOverviewMode = true
            setSupportZoom(false)
            defaultTextEncodingName = "utf-8"
            mixedContentMode = android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean =
                webCallback?.shouldOverrideUrlLoading(view, request) ?: false

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                webCallback?.onShowLoading()
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                webCallback?.onDismissLoading()
                webCallback?.onPageFinished(view, url)
            }

            override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
                webCallback?.onDismissLoading()
                webCallback?.onReceivedError(view, errorCode, description, failingUrl)
            }
        }
        webView.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView?, title: String?) {
                webCallback?.onReceivedTitle(title)
            }

            override fun onShowFileChooser(
                view: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams?,
            ): Boolean {
                webCallback?.onShowFileChooser(view, filePathCallback, fileChooserParams)
                return true
            }
        }
        webView.addJavascriptInterface(WebViewJS(activity, this, uuid, uiChangeEvent), "jsObj")
        webCallback?.initView(webView)
        val size = if (onePx) 1 else ViewGroup.LayoutParams.MATCH_PARENT
        webView.layoutParams = FrameLayout.LayoutParams(size, size)
        arguments?.getString("url")?.takeIf { it.isNotBlank() }?.let { loadUrl(it) }
        return webView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewObservable()
    }

    open fun initViewObservable() {
        uiChangeEvent.goBackEvent.observe(viewLifecycleOwner) {
            if (canGoBack()) goBack() else webView?.let { webCallback?.onCloseWeb(it) }
        }
        uiChangeEvent.interceptBackEvent.observe(viewLifecycleOwner) {
            webCallback?.interceptBack(it != 1)
        }
        uiChangeEvent.closeWeb.observe(viewLifecycleOwner) {
            webView?.let { webCallback?.onCloseWeb(it) }
        }
        uiChangeEvent.reloadH5Event.observe(viewLifecycleOwner) { url ->
            if (url.isNullOrBlank()) reload() else loadUrl(url)
        }
        uiChangeEvent.secondaryPage.observe(viewLifecycleOwner) {
            val host = activity ?: return@observe
            startActivity(Intent(host, host::class.java).putExtra("url", it["url"]).putExtra("title", it["title"]))
        }
        //其他网页请求调用本网页的方法, 结果回传给请求方
        LiveEventBus.get("WebBridge", WebBridge::class.java).observe(viewLifecycleOwner) { bridge ->
            if (bridge.toWebUUID != uuid || bridge.toMethodName.isNullOrBlank()) return@observe
            postH5("${bridge.toMethodName}('${bridge.toMethodParam.orEmpty()}')", PostBridgeResultCallback(bridge, this))
        }
    }

    override fun onResume() {
        super.onResume()
        webView?.onResume()
        webCallback?.onResume()
    }

    override fun onPause() {
        super.onPause()
        webView?.onPause()
        webCallback?.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        webView?.apply {
            (parent as? ViewGroup)?.removeView(this)
            destroy()
        }
        webView = null
    }

    fun loadUrl(url: String) {
        val referer = arguments?.getString("referer")
        if (referer.isNullOrBlank()) {
            webView?.loadUrl(url)
        } else {
            val headers = JSON.parseObject(referer).mapValues { it.value.toString() }
            webView?.loadUrl(url, headers)
        }
    }

    fun reload() {
        webView?.reload()
    }

    fun canGoBack(): Boolean = webView?.canGoBack() == true

    fun goBack() {
        webView?.goBack()
    }

    /**
     * 执行网页的 JS 语句, 结果交给 callback
     */
    fun postH5(function: String, callback: ((value: String) -> Unit)? = null) {
        val webView = webView ?: return
        webView.post {
            webView.evaluateJavascript("javascript:$function") { value -> callback?.invoke(value ?: "") }
        }
    }

    // 转义后可安全放入js单引号字符串
    private fun String?.escapeJs(): String =
        toString().replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r")

    /**
     * 通知网页授权结果（同 WebBaseNativeActivity.authResult）
     */
    fun authResult(webViewUuid: String? = null, authState: String, authResult: AuthResult) {
        val jsonObject = JSONObject()
        jsonObject.put("webId", webViewUuid)
        jsonObject.put("authType", authResult.authType)
        jsonObject.put("resultStatus", authResult.resultStatus)
        jsonObject.put("result", authResult.result)
        jsonObject.put("memo", authResult.memo)
        jsonObject.put("authMsg", authResult.authMsg)
        jsonObject.put("authState", authState)
        jsonObject.put("isSuccess", authResult.isSuccess)
        postH5("authResult('${jsonObject.toJSONString().escapeJs()}')")
    }

    /**
     * 通知网页支付结果（同 WebBaseNativeActivity.payResult）
     */
    fun payResult(payState: String, webViewUuid: String? = null, msg: String? = null) {
        postH5("payResult('${payState.escapeJs()}','${(msg ?: "").escapeJs()}','${webViewUuid.escapeJs()}')")
    }

    /**
     * 通知网页：已唤起第三方授权应用，等待授权返回
     */
    fun awakeAuthWait(trackData: String?) {
        postH5("awakeAuthWait('${(trackData ?: "").escapeJs()}')")
    }

    /**
     * 调用网页的无参方法
     */
    fun evaluateJavascript(functionName: String, callback: ((value: String) -> Unit)? = null) {
        postH5("$functionName()", callback)
    }

    /**
     * 请网页刷新数据
     */
    fun requestH5Refresh() {
        evaluateJavascript("refreshWeb")
    }
}
