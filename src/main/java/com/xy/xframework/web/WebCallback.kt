/*
 * Declares the events a host of the embedded web page can handle. Every member except initView has
 * an empty or false default body, so an implementer overrides only the events it needs.
 */
package com.xy.xframework.web

import android.net.Uri

import androidx.annotation.Keep

import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView

/**
 * Keeps the interface from being stripped or renamed when code is shrunk.
 */
@Keep
interface WebCallback {
    fun initView (webView: WebView)//初始化WebView
    fun onShowFileChooser(view: WebView?, filePathCallback: ValueCallback<Array<Uri>>? ,fileChooserParams: WebChromeClient.FileChooserParams? = null){}//打开选择器文件
    /**
     * Defaults to false, so no request is intercepted unless this is overridden.
     */
    fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean  = false//拦截链接加载
    fun onPageFinished(view: WebView?, url: String?){}//页面加载完毕
    fun onReceivedTitle(title: String?){}//收到网页title
    fun onCloseWeb(webView : WebView){}//关闭WebView
    fun onShowLoading(){}//显示加载框
    fun onDismissLoading(){}//关闭加载框
    fun interceptBack(canBack: Boolean){}
    fun onPause(){}//WebView.onPause()
    fun onResume(){}//WebView.onResume()
    fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {}//加载链接失败
}
