/*
 * Bundles the ad rule config request into a suspend function object whose call is deferred until
 * invoked.
 */
package com.zalrotia.xadv4.net

import com.zalrotia.xadv4.bean.AdRuleConfigList
import com.xy.common.base.XBaseConfig
import com.xy.network.XResponse

/**
 * 获取广告规则数据
 */
class AdRequestApiRequestAdRuleClosure(
    private val map: Map<String, Any>
) : suspend () -> XResponse<AdRuleConfigList> {
    override suspend fun invoke(): XResponse<AdRuleConfigList> {
        // The URL is built on every invoke, so XBaseConfig.isDev is read at call time.
        return AdRequestApi.apiService.requestAdRuleConfig(
            "${AdRequestApi.getAdDomain(XBaseConfig.isDev)}/api/adunpack/collConfigListV2",
            map
        )
    }
}
