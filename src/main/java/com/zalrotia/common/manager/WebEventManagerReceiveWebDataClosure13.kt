/*
 * Suspending block that tells the web page an event is unsupported by calling its appNoSupport
 * function with the event id and app version.
 */
package com.zalrotia.common.manager

import com.zalrotia.common.ui.web.WebActivity
import com.xy.common.base.XBaseConfig
import com.xy.xframework.bean.WebEvent
import kotlinx.coroutines.CoroutineScope

class WebEventManagerReceiveWebDataClosure13(private val webEvent: WebEvent) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Safe cast: if the event's activity is not a WebActivity, no script is posted.
        val activity = webEvent.webActivity as? WebActivity
        val script = "appNoSupport('${webEvent.mEventId}','${XBaseConfig.appVersion}')"
        activity?.postH5(script)
    }
}
