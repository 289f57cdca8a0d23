/*
 * Hosts one HTML page in a WebView set up from intent extras and links it to native code both
 * ways. initBase configures the WebView, registers a WebViewJS as jsObj with a fresh uuid and the
 * shared uiChangeEvent, styles the bars and loads the url. Events on uiChangeEvent, which
 * WebViewJS also holds, are observed in initViewObservable to reload, go back, block back, close
 * or open a second page. Native code calls into the page through evaluateJavascript and postH5 for
 * back presses, resume, and auth and pay results. Lifecycle overrides pause, resume and destroy
 * the WebView.
 */
package com.xy.xframework.web

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import com.alibaba.fastjson.JSONObject
import com.jeremyliao.liveeventbus.LiveEventBus
import com.xy.xframework.BR
import com.xy.xframework.R
import com.xy.xframework.base.XBaseActivity
import com.xy.xframework.bean.AuthResult
import com.xy.xframework.databinding.BaseWebViewNativeLayoutBinding
import com.xy.xframework.statusBar.StatusBarUtil
import java.util.UUID

/**
 * @Description: 完全native的webview
 */
abstract class WebBaseNativeActivity :
    XBaseActivity<BaseWebViewNativeLayoutBinding, WebBaseNativeViewModel>() {

    //对应html页面的地址
    val url by lazy {
        // A missing extra gives an empty string, so loadUrl is still called, with "".
        intent.getStringExtra("url") ?: ""
    }

    //当前页面标题,如果传递了就直接取传过来的
    val title_2 by lazy {
        // An empty title lets the page's own title fill the title bar, as onReceivedTitle below
        // checks.
        intent.getStringExtra("title") ?: ""
    }

    /**
     * Generated in initBase before WebViewJS is built, so it is null until then.
     */
    var uuid: String? = null

    /**
     * 是否显示原生的标题栏
     */
    val isShowTitleBar by lazy { intent.getBooleanExtra("isShowTitleBar", true) }
    val statusBarFontBlack by lazy { intent.getBooleanExtra("statusBarFontBlack", true) }
    /**
     * Expected as hex without the leading '#', which handleTitleBar adds.
     */
    val statusBarBgColor by lazy { intent.getStringExtra("statusBarBgColor") }

    /**
     * The same instance goes to WebViewJS and to the observers, so it must exist before initBase
     * runs.
     */
    val uiChangeEvent = WebViewUIChangeEvent()

    override fun getLayoutId(): Int = R.layout.base_web_view_native_layout

    @SuppressLint("JavascriptInterface", "SetJavaScriptEnabled")
    override fun initBase() {
        viewModel.url = url
        titleBarView?.setTitle(title_2)
        val webSettings: WebSettings = binding.mWebView.settings
        webSettings.setSupportZoom(false) // 支持缩放
        webSettings.builtInZoomControls = false // 设置内置的缩放控件
        webSettings.useWideViewPort = true // 有ViewPort meta标签的起作用
        webSettings.allowFileAccess = true
        webSettings.loadWithOverviewMode = true // 缩放至屏幕大小
        webSettings.javaScriptEnabled = true // 支持js
        webSettings.domStorageEnabled = true // 本地存储开关
        webSettings.databaseEnabled = true
        webSettings.defaultTextEncodingName = "utf-8"

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lets a secure page load plain-http content in the WebView's compatibility mode.
            webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE //控制http和https并存问题
        }

        binding.mWebView.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView?, newTitle: String?) {
                // Page titles are ignored whenever a title came in the intent.
                if (title_2.isEmpty() && newTitle != null) {
                    titleBarView?.setTitle(newTitle)
                }
            }
        }
        uuid = UUID.randomUUID().toString()
        // The !! holds because uuid was assigned just above.
        val webViewJS = WebViewJS(this, null, uuid!!, uiChangeEvent)
        binding.mWebView.addJavascriptInterface(webViewJS, "jsObj")
        handleTitleBar()
        loadUrl(url)
    }

    /**
     * Calls a no-argument global page function by name, e.g. "receiveBack" runs
     * javascript:receiveBack(); the callback gets the returned value as JSON text.
     */
    private fun evaluateJavascript(
        functionName: String,
        callback: ((String) -> Unit)? = null
    ) {
        // Before KitKat nothing is run and the callback never fires.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Posting queues the call on the WebView's own thread instead of running it inline.
            binding.mWebView.post {
                binding.mWebView.evaluateJavascript(
                    "javascript:$functionName()"
                ) { value: String ->
                    if (callback != null) {
                        callback(value)
                    }
                }
            }
        }
    }

    private fun handleTitleBar() {
        try {
            if (!isShowTitleBar) {
                StatusBarUtil.setFitsSystemWindows(this, false)
                titleBarView?.visibility = View.GONE
                statusBarBgColor?.let {
                    // A malformed color makes parseColor throw, which lands in the catch below.
                    StatusBarUtil.setStatusBarColor(this, Color.parseColor("#$it"))
                }
            }
            StatusBarUtil.setStatusBarDarkTheme(this, statusBarFontBlack)
        } catch (e: Exception) {
            e.printStackTrace()
            // After any failure the status bar falls back to dark font.
            StatusBarUtil.setStatusBarDarkTheme(this, true)
        }
    }

    private fun receiveBack() {
        // Sent on every hardware back press, before canBack is checked.
        evaluateJavascript("receiveBack")
    }

    private fun receiveWebBack() {
        // Sent only from the title bar's left button.
        evaluateJavascript("receiveWebBack")
    }


    /**
     * webview请求h5可以进行resume一些事情
     */
    private fun requestH5Resume() {
        // Sent on each onResume, so the page hears every return to the foreground.
        evaluateJavascript("AppOnShow")
    }

    override fun initViewObservable() {
        super.initViewObservable()
        uiChangeEvent.reloadH5Event.observe(this) { url ->
            Log.d("WebBaseActivity", "reloadH5Event = $url")
            url?.let {
                // A given url replaces the page; a null one reloads the current page.
                binding.mWebView.loadUrl(it)
            } ?: binding.mWebView.reload()
        }
        uiChangeEvent.goBackEvent.observe(this) {
            Log.d("WebBaseActivity", "goBackEvent = $it")
            // Steps back through page history first and closes the activity only when none is
            // left.
            if (binding.mWebView.canGoBack()) binding.mWebView.goBack() else finish()
        }
        uiChangeEvent.interceptBackEvent.observe(this) {
            Log.d("WebBaseActivity", "interceptBackEvent = $it")
            // Only the value 1 blocks back; any other value restores it.
            canBack = it != 1
        }
        uiChangeEvent.closeWeb.observe(this) {
            Log.d("WebBaseActivity", "closeWeb = $it")
            finish()
        }
        uiChangeEvent.secondaryPage.observe(this) {
            val url = it["url"]
            val title = it["title"]
            Log.d("WebBaseActivity", "secondaryPage url = $url , title = $title")
            // this::class.java opens another instance of the concrete subclass, with the new url
            // and title as extras.
            Intent(this, this::class.java)
                .putExtra("url", url)
                .putExtra("title", title)
                .apply {
                    startActivity(this)
                }
        }
        // An app-wide channel: any post on "reloadWebEvent" reloads every live instance of this
        // activity.
        LiveEventBus.get("reloadWebEvent", String::class.java).observe(this) {
            Log.d("WebBaseActivity", "reloadWebEvent")
            binding.mWebView.reload()
        }

    }

    override fun initVariableId(): Int = BR.viewModel

    /**
     * Unlike evaluateJavascript, takes a whole expression with its arguments already written in.
     */
    fun postH5(function: String, callback: ((String) -> Unit)? = null) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            binding.mWebView.post {
                binding.mWebView.evaluateJavascript(
                    "javascript:$function"
                ) { value: String ->
                    if (callback != null) {
                        callback(value)
                    }
                }
            }
        }
    }

    // 转义后可安全放入js单引号字符串
    private fun String?.escapeJs(): String =
        toString().replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r")

    fun authResult(
        webViewUuid: String? = null,
        authState: String, //授权状态
        authResult: AuthResult
    ) {
        // fastjson drops null values by default when serializing, so absent fields may be missing
        // from the page's JSON.
        val jsonObject = JSONObject()
        jsonObject.put("webId", webViewUuid)
        jsonObject.put("authType", authResult.authType)
        jsonObject.put("resultStatus", authResult.resultStatus)
        jsonObject.put("result", authResult.result)
        jsonObject.put("memo", authResult.memo)
        jsonObject.put("authMsg", authResult.authMsg)
        jsonObject.put("authState", authState)
        jsonObject.put("isSuccess", authResult.isSuccess)

        // The JSON goes to the page as a single-quoted string, escaped so quotes and newlines
        // can't break the call.
        postH5("authResult('${jsonObject.toJSONString().escapeJs()}')")
    }

    fun payResult(payState: String, webViewUuid: String? = null, msg: String? = null) {
        // A null webViewUuid arrives as the text null, since escapeJs calls toString; e.g.
        // payResult("1") runs payResult('1','','null').
        postH5("payResult('${payState.escapeJs()}','${(msg ?: "").escapeJs()}','${webViewUuid.escapeJs()}')")
    }

    fun loadUrl(url: String) {
        binding.mWebView.loadUrl(url)
    }

    override fun onDestroy() {
        // Hidden then destroyed before super.onDestroy.
        binding.mWebView.visibility = View.GONE
        binding.mWebView.destroy()
        super.onDestroy()
    }

    /**
     * Set only by interceptBackEvent; starts true so back works until the page asks otherwise.
     */
    private var canBack = true
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            receiveBack()
            // While blocked, the press is consumed and only receiveBack reaches the page.
            if (!canBack) return true
            return if (binding.mWebView.canGoBack()) {
                binding.mWebView.goBack() // goBack()表示返回WebView的上一页面
                true
            } else {
                // With no page history left, the default back handling runs and usually closes the
                // activity.
                super.onKeyDown(keyCode, event)
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onLeftClick() {
        super.onLeftClick()
        // The page gets receiveWebBack after the base class has handled the click.
        receiveWebBack()
    }

    override fun onPause() {
        super.onPause()
        binding.mWebView.onPause()
        // pauseTimers is process-wide, pausing timers of every WebView, so onResume must call
        // resumeTimers.
        binding.mWebView.pauseTimers() //设置是否在后台运行js
    }

    override fun onResume() {
        super.onResume()
        // 恢复pauseTimers状态
        binding.mWebView.resumeTimers()
        binding.mWebView.onResume()
        // Asks the page to refresh after timers and the WebView are running again.
        requestH5Resume()
    }

}
