/*
 * Keeps the page URL the activity sets and a WebViewClient that returns false while that URL is
 * null or blank, letting the WebView load navigations itself, and otherwise uses the default
 * decision.
 */
package com.xy.xframework.web

import android.app.Application
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.xy.xframework.base.XBaseViewModel

open class WebBaseNativeViewModel(application: Application) : XBaseViewModel(application) {

    var url: String? = null

    val mWebViewClient: WebViewClient = object : WebViewClient() {
        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?,
        ): Boolean {
            url ?: return false
            if (url.isNullOrBlank()) return false
            return super.shouldOverrideUrlLoading(view, request)
        }
    }
}
