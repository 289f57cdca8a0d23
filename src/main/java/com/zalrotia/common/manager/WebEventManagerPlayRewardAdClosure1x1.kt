/*
 * Callback that serializes an AdResult to JSON and logs it under the adLoad tag with the
 * fragment's hash code. It then runs adVerifyResult in the page, passing that JSON as a quoted
 * string.
 */
package com.zalrotia.common.manager

import com.zalrotia.common.bean.AdResult
import com.xy.common.ext.debugLog
import com.xy.common.ext.toJsonString
import com.xy.xframework.bean.WebEvent

class WebEventManagerPlayRewardAdClosure1x1(private val webEvent: WebEvent) : (AdResult) -> Unit {
    override fun invoke(adResult: AdResult) {
        val json = adResult.toJsonString()
        debugLog("通知H5广告结果，(${webEvent.webFragment?.hashCode()})$json", "adLoad")
        webEvent.webFragment?.postH5("adVerifyResult('$json')")
    }
}
