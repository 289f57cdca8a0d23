/*
 * Pool entry that ties one WebView to its url and in-use flag.
 */
package com.xy.xframework.web

import com.tencent.smtt.sdk.WebView

class WebViewWrap {
    var webView : WebView? = null
    var url : String? = null//网页链接
    var inUse : Boolean = false//是否使用中
}
