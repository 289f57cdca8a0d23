/*
 * Handles a page request for a sign reminder. If both calendar permissions are already granted, it
 * calls o.i, sets signCalendarRemind and waits 500 ms. It then calls BusinessManager.signReminder
 * and returns the boolean result to the page by posting a WebBridge on the "WebBridge" bus
 * channel, addressed to signRemindResult on the requesting web view.
 */
package com.zalrotia.common.manager

import android.Manifest
import com.jeremyliao.liveeventbus.LiveEventBus
import com.xy.common.ext.debugLog
import com.xy.common.ext.toJsonString
import com.xy.xframework.bean.WebEvent
import com.xy.xframework.web.WebBridge
import f.k.a.o
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class WebEventManagerReceiveWebDataClosure12(private val webEvent: WebEvent) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // This flag is set when the permission branch has already run o.i and set
        // signCalendarRemind, so the callback does not repeat them.
        var toast = false
        val checkStorage =
            PermissionManager.isGranted(Manifest.permission.READ_CALENDAR) && PermissionManager.isGranted(
                Manifest.permission.WRITE_CALENDAR
            )
        if (checkStorage){
            toast = true
            o.i("添加成功")
            DataStoreManager.signCalendarRemind = true
            delay(500)
        }

        BusinessManager.signReminder("1") { result ->
            if (result && !toast) {
                o.i("添加成功")
                DataStoreManager.signCalendarRemind = true
            }

            val map = linkedMapOf<String, String>()
            // The page receives {"result":"1"} when the call succeeds and {"result":"0"}
            // otherwise, even if the permission branch has already run.
            map["result"] = if (result) "1" else "0"
            val bridge = WebBridge()
            bridge.toWebUUID = webEvent.webViewUuid
            bridge.toMethodName = "signRemindResult"
            bridge.toMethodParam = map.toJsonString()
            debugLog("网页uuid = ${webEvent.webViewUuid} ,webBridge 获取到数据 result = $result", "XFramework")
            (LiveEventBus.get("WebBridge", WebBridge::class.java)).post(bridge)

        }
    }
}
