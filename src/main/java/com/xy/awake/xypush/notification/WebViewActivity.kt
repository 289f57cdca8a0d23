/*
 * Shows a full-screen WebView and loads the URL passed as EXTRA_ORIGINATING_URI; when the extra is
 * absent, the page stays blank.
 */
package com.xy.awake.xypush.notification

import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity

/**
 * 用WebView加载传入的链接
 */
class WebViewActivity : AppCompatActivity() {

    private val mURL by lazy {
        intent.getStringExtra(Intent.EXTRA_ORIGINATING_URI)
    }

    lateinit var webview: WebView

    private fun loadUrl() {
        mURL?.let {
            webview.loadUrl(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must be assigned before loadUrl runs, because webview is lateinit.
        webview = WebView(this)
        setContentView(webview)
        loadUrl()

    }

}
