/*
 * Error path for the ad reward flow. It puts the ResponseThrowable's message into an otherwise
 * empty AdResult, logs the JSON, and reports it to the page through adVerifyResult, so the page
 * sees the same payload shape as on success.
 */
package com.zalrotia.common.manager

import com.zalrotia.common.bean.AdResult
import com.zalrotia.common.network.ResponseThrowable
import com.xy.common.ext.debugLog
import com.xy.common.ext.toJsonString
import com.xy.xframework.bean.WebEvent

class WebEventManagerPrizeDialogClosure(private val webEvent: WebEvent) : (ResponseThrowable) -> Unit {
    override fun invoke(it: ResponseThrowable) {
        val result = AdResult()
        result.msg = it.message
        val json = result.toJsonString()
        debugLog("通知H5广告结果，(${webEvent.webFragment?.hashCode()})$json", "adLoad")
        webEvent.webFragment?.postH5("adVerifyResult('$json')")
    }
}
