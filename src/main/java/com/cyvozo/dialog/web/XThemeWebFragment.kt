/*
 * A web fragment that listens on two LiveEventBus channels: refreshWebDialog asks its page to
 * refresh unless it has been closed, and refreshWebBusiness passes the posted string into the
 * page's refreshWeb call.
 */
package com.cyvozo.dialog.web

import com.jeremyliao.liveeventbus.LiveEventBus
import com.xy.xframework.web.WebBaseFragment

open class XThemeWebFragment: WebBaseFragment() {

    /**
     * The hosting dialog sets this on close so that the refresh it broadcasts is skipped here.
     */
    var isWebFinish = false

    override fun initViewObservable() {
        super.initViewObservable()
        LiveEventBus.get("refreshWebDialog", String::class.java)
                .observe(this) {
                    //页面未关闭时请求H5刷新
                    if(!isWebFinish) {
                        requestH5Refresh()
                    }
                }

        LiveEventBus.get("refreshWebBusiness", String::class.java)
                .observe(this) {
                    postH5("refreshWeb('$it')")
                }

    }
}
