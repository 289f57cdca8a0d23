/*
 * Data-binding adapters that load a URL and set chrome or view clients on a WebView; each ignores
 * null values, and the URL adapter also ignores empty ones, so unset bound fields change nothing.
 */
package com.xy.xframework.web

import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.BindingAdapter

/**
 * @Description:WebView加载数据
 */
@BindingAdapter("loadUrl")
fun WebView.loadJsBridgeHtml(html: String?) {
    if (html.isNullOrEmpty()) return
    loadUrl(html)
}

@BindingAdapter("setWebChromeClient")
fun WebView.setBindingWebChromeClient(webChromeClient: WebChromeClient?) {
    webChromeClient ?: return
    setWebChromeClient(webChromeClient)
}

@BindingAdapter("setWebViewClient")
fun WebView.setWebViewClient(webViewClient: WebViewClient?) {
    webViewClient ?: return
    setWebViewClient(webViewClient)
}
