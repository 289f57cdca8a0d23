/*
 * Hosts a web page by building an XThemeWebFragment from intent extras and adding it to the
 * layout's webContain container. initBase reads the lazily parsed extras, styles the title bar and
 * status bar, and registers a WebCallback. Through that callback the fragment reports loading,
 * page titles, back interception, close requests and file-chooser requests. A file-chooser request
 * stores the page's ValueCallback and opens a system picker, and onActivityResult answers that
 * callback and then clears it. A back key press first notifies the page, then obeys the page's
 * interception flag, then steps back in web history, and only then falls back to the default
 * behaviour.
 */
package com.cyvozo.activity.web

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.View
import androidx.databinding.ViewDataBinding
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView
import com.cyvozo.base.XThemeBaseActivity
import com.cyvozo.base.XThemeBaseViewModel
import com.cyvozo.dialog.web.XThemeWebFragment
import com.xy.track.ui.IActivityPoint
import com.xy.xframework.statusBar.StatusBarUtil
import com.xy.xframework.web.WebCallback

open class XThemeWebBaseActivity<T : ViewDataBinding, VM : XThemeBaseViewModel> : XThemeBaseActivity<T, VM>(),
    IActivityPoint {

    var webFragment: XThemeWebFragment? = null
    /**
     * Set by the fragment through interceptBack; while false, onKeyDown consumes the back key.
     */
    private var canBack = true
    /**
     * Holds the pending file-chooser callback from onShowFileChooser until onActivityResult; null
     * when no picker is open.
     */
    var valueCallback: ValueCallback<Array<Uri>>? = null

    val titleText by lazy { intent.getStringExtra("title") ?: "" }
    val url by lazy { intent.getStringExtra("url") ?: "" }
    val initJsonParams by lazy { intent.getStringExtra("initJsonParams") ?: "" }
    val isShowTitleBar by lazy { intent.getBooleanExtra("isShowTitleBar", true) }
    val isShowLoading by lazy { intent.getBooleanExtra("isShowLoading", false) }
    val statusBarFontBlack by lazy { intent.getBooleanExtra("statusBarFontBlack", true) }
    /**
     * Has no default, so a missing extra leaves the status bar colour unchanged; handleTitleBar
     * prepends the '#' itself.
     */
    val statusBarBgColor by lazy { intent.getStringExtra("statusBarBgColor") }

    override fun getLayoutId(): Int {
        return com.xy.xframework.R.layout.base_web_view_layout
    }

    /**
     * With the title bar hidden, content is drawn under the status bar and the optional colour is
     * applied. The font shade is applied in either case. Any exception, such as a colour string
     * that Color.parseColor rejects, skips the remaining steps and falls back to dark status bar
     * text.
     */
    private fun handleTitleBar() {
        try {
            if (!isShowTitleBar) {
                StatusBarUtil.setFitsSystemWindows(this, false)
                getTitleBarView()?.visibility = View.GONE
                statusBarBgColor?.let {
                    val color = Color.parseColor("#${statusBarBgColor}")
                    StatusBarUtil.setStatusBarColor(this, color)
                }
            }
            StatusBarUtil.setStatusBarDarkTheme(this, statusBarFontBlack)
        } catch (e: Exception) {
            e.printStackTrace()
            StatusBarUtil.setStatusBarDarkTheme(this, true)
        }
    }

    /**
     * Offers any openable image or video through a system chooser; request code 243 is what
     * onActivityResult matches on.
     */
    private fun openImageChooseActivity() {
        val i = Intent(Intent.ACTION_GET_CONTENT)
        i.addCategory(Intent.CATEGORY_OPENABLE)
        i.type = "*/*"
        i.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*", "video/*"))
        startActivityForResult(Intent.createChooser(i, " file chooser"), 243)
    }

    /**
     * Forwards to the fragment and does nothing before initBase has created it.
     */
    fun evaluateJavascript(functionName: String, callback: ((String) -> Unit)? = null) {
        webFragment?.evaluateJavascript(functionName, callback)
    }

    private fun receiveBack() {
        evaluateJavascript("receiveBack")
    }

    private fun receiveWebBack() {
        evaluateJavascript("receiveWebBack")
    }

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    override fun initBase() {
        super.initBase()

        getTitleBarView()?.setTitle(titleText)
        handleTitleBar()

        webFragment = XThemeWebFragment().apply {
            setWebCallback(object : WebCallback {
                override fun initView(webView: WebView) {

                }

                override fun onDismissLoading() {
                    if (isShowLoading) {
                        dismissLoading()
                    }
                }

                override fun onShowLoading() {
                    if (isShowLoading) {
                        showLoading("加载中...")
                    }
                }

                override fun onReceivedTitle(newTitle: String?) {
                    // A title passed in the intent always takes precedence over titles reported by
                    // the page.
                    if (this@XThemeWebBaseActivity.titleText.isEmpty() && newTitle != null && isShowTitleBar) {
                        getTitleBarView()?.setTitle(newTitle)
                    }
                }

                override fun interceptBack(isCanBack: Boolean) {
                    canBack = isCanBack
                }

                override fun onCloseWeb(webView: WebView) {
                    finish()
                }

                override fun onShowFileChooser(
                    view: WebView?,
                    callback: ValueCallback<Array<Uri>>?,
                    params: WebChromeClient.FileChooserParams?
                ) {
                    // Stored before the picker starts so the result can be delivered later.
                    valueCallback = callback
                    openImageChooseActivity()
                }
            })
            arguments = Bundle().apply {
                putString("initJsonParams", initJsonParams)
                putString("url", url)
            }
        }

        // The fragment receives its url and initJsonParams arguments only when this transaction
        // adds it to webContain.
        supportFragmentManager.beginTransaction().apply {
            add(com.xy.xframework.R.id.webContain, webFragment!!)
            commit()
        }
    }

    override fun initView() {
        super.initView()
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // Any "reloadWebEvent" posted while this activity is observing reloads the current page;
        // the payload is ignored.
        LiveEventBus.get("reloadWebEvent", String::class.java).observe(this) {
            Log.d("WebBaseActivity", "reloadWebEvent")
            webFragment?.reload()
        }
    }

    fun loadUrl(url: String?) {
        url?.let { webFragment?.loadUrl(url) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A single picked item in data.data yields a one-element array. Otherwise, on RESULT_OK
        // the clipData items are collected, so a three-item selection yields three URIs, and a
        // non-null dataString replaces them with one. A cancelled or empty result delivers null.
        if (requestCode == 243) {
            valueCallback?.let {
                val result: Uri? = data?.let {
                    if (resultCode == Activity.RESULT_OK) it.data else null
                }
                it.onReceiveValue(result?.let { arrayOf(result) } ?: if (resultCode == Activity.RESULT_OK && null != data) {
                    val dataString = data.dataString
                    val clipData = data.clipData
                    var results: Array<Uri>? = null
                    if (clipData != null && clipData.itemCount > 0) {
                        results = Array(clipData.itemCount) { i ->
                            clipData.getItemAt(i).uri
                        }
                    }
                    if (dataString != null) results = arrayOf(Uri.parse(dataString))
                    results
                } else null)
            }
            // Cleared after delivery so no later result reaches the same callback.
            valueCallback?.let {
                valueCallback = null
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The page is notified of every back press, even when the press is intercepted or
            // consumed by web history.
            receiveBack()
            if (!canBack) {
                // 拦截返回
                return true
            }

            if (webFragment?.canGoBack() == true) {
                webFragment?.goBack()
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onLeftClick() {
        super.onLeftClick()
        // The title-bar back button sends receiveWebBack, unlike the hardware key, which sends
        // receiveBack.
        receiveWebBack()
    }

    /**
     * Like evaluateJavascript, this is a no-op until the fragment exists.
     */
    fun postH5(function: String, callback: ((String) -> Unit)? = null) {
        webFragment?.postH5(function, callback)
    }
}
