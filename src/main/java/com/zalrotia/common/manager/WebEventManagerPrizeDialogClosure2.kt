/*
 * Reward path that builds an AdResult holding a fresh GainRewardBean, logs its JSON and reports it
 * to the page through adVerifyResult. The orderNum argument is never read, so each call sends the
 * same payload.
 */
package com.zalrotia.common.manager

import com.zalrotia.common.bean.AdResult
import com.zalrotia.xadv4.bean.GainRewardBean
import com.xy.common.ext.debugLog
import com.xy.common.ext.toJsonString
import com.xy.xframework.bean.WebEvent

class WebEventManagerPrizeDialogClosure2(private val webEvent: WebEvent) : suspend (String?) -> Unit {
    override suspend fun invoke(orderNum: String?) {
        val result = AdResult()
        result.result = GainRewardBean()
        val json = result.toJsonString()
        debugLog("通知H5广告结果，(${webEvent.webFragment?.hashCode()})$json", "adLoad")
        webEvent.webFragment?.postH5("adVerifyResult('$json')")
    }
}
