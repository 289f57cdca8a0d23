/*
 * Hosts a WebBaseFragment in the webContain container and configures it from intent extras: title,
 * url, initJsonParams, and flags for the title bar, loading dialog and status bar. The anonymous
 * WebCallback registered in initBase lets the fragment drive the activity: closing it, blocking
 * back, toggling loading, updating the title, and asking for a file picker. File picks are passed
 * on in three steps: the ValueCallback is stored, a system chooser is started with request code
 * 243, and onActivityResult delivers the URIs and clears the callback. While webFragment is null,
 * the forwarding methods do nothing.
 */
package com.xy.xframework.web

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.View
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView
import com.xy.xframework.BR
import com.xy.xframework.R
import com.xy.xframework.base.XBaseActivity
import com.xy.xframework.base.XBaseViewModel
import com.xy.xframework.databinding.BaseWebViewLayoutBinding
import com.xy.xframework.statusBar.StatusBarUtil

open class WebBaseActivity : XBaseActivity<BaseWebViewLayoutBinding, XBaseViewModel>() {

    /**
     * Holds the pending file-chooser callback from onShowFileChooser until onActivityResult
     * answers it.
     */
    var valueCallback: ValueCallback<Array<Uri>>? = null

    /**
     * Assigned in initBase. Before that, evaluateJavascript, loadUrl, postH5, reload and back
     * navigation are no-ops.
     */
    var webFragment: WebBaseFragment? = null

    /**
     * The fragment sets this through interceptBack. When it is false, the back key is consumed
     * without navigating or finishing.
     */
    private var canBack = true

    /**
     * Empty when the extra is missing. An empty title lets onReceivedTitle show the page's own
     * title.
     */
    val pageTitle: String by lazy {
        intent.getStringExtra("title")
            ?: ""
    }
    val url: String by lazy {
        intent.getStringExtra("url") ?: ""
    }

    /**
     * @describe 初始化WebView的参数 json格式
     */
    val initJsonParams: String by lazy {
        intent.getStringExtra("initJsonParams")
            ?: ""
    }

    /**
     * @describe 是否显示上面的标题栏 默认显示
     */
    val isShowTitleBar: Boolean by lazy {
        intent.getBooleanExtra("isShowTitleBar", true)
    }

    /**
     * @describe 是否显示加载框 默认不显示
     */
    val isShowLoading: Boolean by lazy {
        intent.getBooleanExtra("isShowLoading", false)
    }


    /**
     * @describe 状态栏字体颜色 默认为黑色
     */
    val statusBarFontBlack: Boolean by lazy {
        intent.getBooleanExtra("statusBarFontBlack", true)
    }

    /**
     * @describe 状态栏背景颜色 不带#的十六进制值
     */
    val statusBarBgColor: String? by lazy {
        intent.getStringExtra("statusBarBgColor")
    }

    override fun getLayoutId(): Int {
        return R.layout.base_web_view_layout
    }

    @SuppressLint("JavascriptInterface", "SetJavaScriptEnabled")
    override fun initBase() {
        getTitleBarView()?.setTitle(pageTitle)
        handleTitleBar()

        // The local shadows the field. also() stores the same instance in the field so other
        // methods can reach it.
        val webFragment = WebBaseFragment().also {
            this@WebBaseActivity.webFragment = it
        }

        webFragment.setWebCallback(object : WebCallback {
            override fun initView(webView: WebView) {

            }

            override fun interceptBack(isCanBack: Boolean) {
                canBack = isCanBack
            }

            override fun onCloseWeb(webView: WebView) {
                finish()
            }

            override fun onDismissLoading() {
                // Both loading calls are ignored unless isShowLoading is true, so showing and
                // dismissing stay paired.
                if (isShowLoading) dismissLoading()
            }

            override fun onReceivedTitle(newTitle: String?) {
                // The page's title replaces the bar title only when no title extra was given and
                // the bar is shown.
                if (pageTitle.isEmpty() && newTitle != null && isShowTitleBar) getTitleBarView()?.setTitle(
                    newTitle
                )
            }

            override fun onShowFileChooser(
                view: WebView?,
                callback: ValueCallback<Array<Uri>>?,
                fileChooserParams: WebChromeClient.FileChooserParams?
            ) {
                // Stored so onActivityResult can answer it once the picker returns. A newer
                // request replaces any earlier one.
                valueCallback = callback
                openImageChooseActivity()
            }

            override fun onShowLoading() {
                if (isShowLoading) showLoading("加载中...")
            }

        })

        // The Bundle is attached before it is filled. Because the fragment holds the same object,
        // the later puts still reach it.
        val arguments = Bundle()
        webFragment.arguments = arguments
        arguments.putString("initJsonParams", initJsonParams)
        arguments.putString("url", url)

        // The fragment is added, not replaced, and commit() is asynchronous, so the fragment's
        // view does not exist yet when initBase returns.
        supportFragmentManager.beginTransaction().apply {
            add(R.id.webContain, webFragment)
            commit()
        }
    }

    private fun handleTitleBar() {
        try {
            // When the title bar is hidden, fitsSystemWindows is turned off and the optional
            // background colour is applied.
            if (!isShowTitleBar) {
                StatusBarUtil.setFitsSystemWindows(this@WebBaseActivity, false)
                getTitleBarView()?.visibility = View.GONE
                statusBarBgColor?.let {
                    StatusBarUtil.setStatusBarColor(
                        this@WebBaseActivity,
                        Color.parseColor("#$it")
                    )
                }
            }
            StatusBarUtil.setStatusBarDarkTheme(this@WebBaseActivity, statusBarFontBlack)
        } catch (e: Exception) {
            e.printStackTrace()
            // Falls back to dark status bar text whenever any step above throws.
            StatusBarUtil.setStatusBarDarkTheme(this@WebBaseActivity, true)
        }
    }

    /**
     * Opens a system picker for images and videos; the result arrives in onActivityResult with request code 243.
     */
    private fun openImageChooseActivity() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "*/*"
        intent.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*", "video/*"))
        startActivityForResult(Intent.createChooser(intent, " file chooser"), 243)
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initView() {

    }

    override fun initViewObservable() {
        super.initViewObservable()
        // Any post of "reloadWebEvent" reloads the page while this activity is observing. The
        // String payload is ignored.
        LiveEventBus.get("reloadWebEvent", String::class.java).observe(this) {
            Log.d("WebBaseActivity", "reloadWebEvent")
            webFragment?.reload()
        }
    }

    fun evaluateJavascript(functionName: String, callback: ((value: String) -> Unit)? = null) {
        webFragment?.evaluateJavascript(functionName, callback)
    }

    private fun receiveBack() {
        evaluateJavascript("receiveBack")
    }

    private fun receiveWebBack() {
        evaluateJavascript("receiveWebBack")
    }



    /**
     * Null URLs are dropped here rather than passed to the fragment.
     */
    fun loadUrl(s: String?) {
        if (s == null) return
        webFragment?.loadUrl(s)
    }

    fun postH5(function: String, callback: ((value: String) -> Unit)? = null) {
        webFragment?.postH5(function, callback)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The page is notified on every back press, before canBack or the web history decide
            // what happens.
            receiveBack()
            if (!canBack) {
                return true
            }
            // Web history is walked first, so the back key reaches the activity only once the page
            // has no history left.
            if (webFragment?.canGoBack() == true) {
                webFragment?.goBack()
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onLeftClick() {
        super.onLeftClick()
        // The left title-bar button notifies the page through receiveWebBack after the base
        // handling. Unlike the back key, it does not check canBack.
        receiveWebBack()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 243) {
            valueCallback?.let {
                // Example: a single pick with RESULT_OK yields data.data, so results holds one
                // URI. On cancel, or when no Intent is returned, results stays null.
                val result =
                    if (data == null || resultCode != Activity.RESULT_OK) null else data.data
                var results: Array<Uri>? = null

                // Reached when data.data is null. clipData fills several URIs, but a non-null
                // dataString then overrides them with a single URI.
                if (result == null) {
                    if ((resultCode == Activity.RESULT_OK) && (data != null)) {
                        val dataString = data.dataString
                        val clipData = data.clipData
                        if (clipData != null && clipData.itemCount > 0) {
                            results = Array(clipData.itemCount) { i -> clipData.getItemAt(i).uri }
                        }
                        if (dataString != null) results = arrayOf(Uri.parse(dataString))
                    }
                } else results = arrayOf(result);

                // Null is delivered too, so a cancelled pick still answers the page's callback.
                it.onReceiveValue(results)
            }
            // Cleared so a later result cannot answer the same callback twice.
            if (valueCallback != null) valueCallback = null
        }
    }

}
