/*
 * Implements WebCallback with every method left empty, so title, close and back events from the
 * web view are ignored.
 */
package com.zalrotia.common.ui.main

import com.tencent.smtt.sdk.WebView
import com.xy.xframework.web.WebCallback

class MainActivityCreateWebFragmentClosure1x1 : WebCallback {
    override fun initView(webView: WebView) {

    }

    override fun onReceivedTitle(title: String?) {

    }

    override fun onCloseWeb(webView: WebView) {
    }

    override fun interceptBack(canBack: Boolean) {

    }


}
