/*
 * Turns a finished bridge call's result into a reply WebBridge addressed back to the page and
 * method that asked, and posts it on the "WebBridge" event bus channel; requests without a sender
 * UUID get no reply.
 */
package com.xy.xframework.web

import com.jeremyliao.liveeventbus.LiveEventBus
import com.xy.common.ext.debugLog

class PostBridgeResultCallback(val webBridge: WebBridge, val fragment: WebBaseFragment) :
    (String) -> Unit {


    override fun invoke(result: String) {
        if (webBridge.fromWebUUID == null) {
            return
        }
        val bridge = WebBridge()
        bridge.toWebUUID = webBridge.fromWebUUID
        bridge.toMethodName = webBridge.fromMethodName
        bridge.toMethodParam = result
        debugLog("网页uuid = ${fragment.uuid} ,webBridge 获取到数据 result = $result", "XFramework")
        LiveEventBus.get("WebBridge", WebBridge::class.java)
            .post(bridge)
    }
}
