/*
 * Keeps a process-wide pool of WebView wrappers that pages borrow and return. getWebVieWrap hands
 * out the first wrapper not in use, or adds a new one when none is free. It then marks the wrapper
 * in use and swaps in a fresh WebView that is already loading the url. recycle frees the wrapper,
 * detaches its view, and may evict it from the pool. Both methods synchronize on the object.
 */
package com.xy.xframework.web

import android.content.Context
import android.util.Log
import android.view.ViewGroup

import com.tencent.smtt.sdk.WebView
import com.xy.xframework.base.XBaseApplication
import com.xy.xframework.extensions.getSimpleName
import com.xy.xframework.lifecycle.ActivityManager

import java.util.ArrayList
import java.util.Collections

object WebViewPool {

    private val TAG = "WebViewPool"

    /**
     * recycle forces eviction only once the pool holds more than this many wrappers.
     */
    private const val MAX_SIZE = 3

    private val webViewPool: MutableList<WebViewWrap> = Collections.synchronizedList(ArrayList<WebViewWrap>())

    //优先复用未使用过的webvew和相同网页链接的webvew
    @Synchronized
    fun getWebVieWrap(url:String, mContext: Context?): WebViewWrap {
        var mWebViewWrap : WebViewWrap? = null
        for(item in webViewPool){
            if(item.inUse.not()){
                if(mWebViewWrap == null){
                    mWebViewWrap = item
                }
                if(mWebViewWrap!!.url == url){
                    mWebViewWrap = item
                    Log.d(TAG,"getWebView from webViewPool url = $url")
                    break
                }
            }
        }

        if(mWebViewWrap == null){
            mWebViewWrap = WebViewWrap()
            webViewPool.add(mWebViewWrap)
            Log.d(TAG,"getWebView from create url = $url")
        }else{
            Log.d(TAG,"getWebView from webViewPool noUse url = $url")
        }

        // The context is chosen in this order: the activity ActivityManager returns for
        // MainActivity, then the caller's context, then the application.
        var context: Context? = ActivityManager.getActivity("MainActivity")
        context = context ?: mContext
        mWebViewWrap.inUse = true
        mWebViewWrap.url = url
        // The previous WebView is destroyed before the new one is built, so a reused slot never
        // keeps the old page.
        mWebViewWrap.webView?.destroy()
        mWebViewWrap.webView = WebView(context ?: XBaseApplication.application)
        mWebViewWrap.webView?.loadUrl(url)
        return mWebViewWrap
    }

    //回收webview
    @Synchronized
    fun recycle(webVieWrap: WebViewWrap, mContext: Context?) {
        try {
            for (item in webViewPool) {
                if (webVieWrap == item) {
                    item.inUse = false

                    val vg = item.webView?.parent
                    val parent = if (vg is ViewGroup) vg else null
                    // Only a view attached to a ViewGroup is blanked and detached.
                    parent?.let {
                        item.webView?.loadUrl("about:blank");
                        parent.removeView(item.webView)
                    }

                    Log.d(TAG,"recycle webViewPool url = ${item.url}")

                    val viewCtx = item.webView?.context

                    //避免WebView leak
                    if(webViewPool.size > MAX_SIZE || (viewCtx == mContext && viewCtx?.getSimpleName() != "MainActivity")){
                        item.webView?.destroy()
                        webViewPool.remove(item)
                        Log.d(TAG,"recycle webViewPool destroy remove url = ${item.url}")
                    }
                    break
                }
            }
        }catch (e:Exception){
            // Errors are printed and swallowed, so callers get no failure signal.
            e.printStackTrace()
        }
    }
}
