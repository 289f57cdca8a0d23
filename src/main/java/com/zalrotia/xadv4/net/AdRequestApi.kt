/*
 * Builds deferred requests to an ad backend. Each public function packs its arguments into a
 * parameter map or body and returns a suspend lambda; nothing is sent until the caller invokes
 * that lambda, which then calls the matching method on the shared apiService. Some endpoints take
 * a full URL whose host comes from getAdDomain.
 */
package com.zalrotia.xadv4.net

import com.alibaba.fastjson.JSONObject
import com.zalrotia.xadv4.bean.AdIdBean
import com.zalrotia.xadv4.bean.AdInitConfigResponseData
import com.zalrotia.xadv4.bean.AdRuleConfigList
import com.zalrotia.xadv4.bean.GainRewardBean
import com.zalrotia.xadv4.bean.OrderPreBeanV2
import com.zalrotia.xadv4.bean.RewardAdVerifyResult
import com.zalrotia.xadv4.manage.XAdManager
import com.xy.common.base.XBaseConfig
import com.xy.network.XResponse

object AdRequestApi {

    /**
     * Read once, when the object is first initialized, so XAdManager.mAdApi must already be set
     * before any function here is first used.
     */
    internal val apiService = XAdManager.mAdApi

    //获取广告id
    fun postAdInfo(
        aupecTimestamp: String? = null,
        data: String? = null,
        aupecKey: String? = null,
        test: String? = null
    ) = suspend {
        val _map = HashMap<String, String?>()
        _map["aupecTimestamp"] = aupecTimestamp
        _map["data"] = data
        _map["aupecKey"] = aupecKey
        _map["adPlatform"] = "CSJ" // 渠道为穿山甲
        // The test entry is added only in test builds; otherwise the key is absent from the map
        // rather than present with a null value.
        if (XBaseConfig.isTest) _map["test"] = test
        apiService.postAdInfo(_map)
    }

    /**
     * V2获取在奖励ID的预下单
     */
    fun orderPreV2(
        adPrimeId: String?,
        bizParams: String? = null,
        bizSceneFirstCode: String? = null,
        bizSceneSecondCode: String? = null,
        bizSceneThirdCode: String? = null,
    ) = suspend {
        val _map = HashMap<String, String?>()
        _map["adPrimeId"] = adPrimeId
        _map["bizParams"] = bizParams
        _map["bizSceneFirstCode"] = bizSceneFirstCode
        _map["bizSceneSecondCode"] = bizSceneSecondCode
        _map["bizSceneThirdCode"] = bizSceneThirdCode
        apiService.orderPreV2(_map)
    }

    fun getNextAd(adPrimeId: String?, bizAdType: String, timestamp: String?, preAupecKey: String?, preAupecData: String?) = suspend {
        val _map = HashMap<String, String?>()
        _map["adPrimeId"] = adPrimeId
        _map["bizAdType"] = bizAdType
        // The timestamp argument is sent under the preAupecTimestamp key, next to the other
        // pre-prefixed values from a previous ad.
        _map["preAupecTimestamp"] = timestamp
        _map["preAupecKey"] = preAupecKey
        _map["preAupecData"] = preAupecData
        apiService.getNextAd(_map)
    }




    /**
     * 广告V2上传监听接口
     */
    fun adCompleteV2(verifyResult: RewardAdVerifyResult) = suspend {
        // The map holds Any? values because fields from verifyResult are passed through as they
        // are, apart from errorCode.
        val _map = HashMap<String, Any?>()
        _map["transId"] = verifyResult.transId
        _map["extra"] = verifyResult.extra
        _map["adPlatform"] = verifyResult.adPlatform
        _map["adPlatformType"] = verifyResult.adPlatformType
        _map["rewardResult"] = verifyResult.rewardResult
        _map["errorCode"] = verifyResult.errorCode.toString()
        _map["errorMsg"] = verifyResult.errorMsg
        apiService.adCompleteV2(_map)
    }

    /**
     * isDebug wins over isTest: isDebug true gives the local host even in test builds. With
     * isDebug false, a test build gets the plain HTTP host and any other build gets the HTTPS
     * host.
     */
    fun getAdDomain(isDebug: Boolean = false): String = when {
        isDebug -> "http://localdev.ads.example"
        else -> if (XBaseConfig.isTest) "http://ads.example" else "https://ads.example"
    }

    /**
     * 请求广告初始化配置数据
     */
    fun requestAdInitData(map : HashMap<String, String>): suspend () -> XResponse<AdInitConfigResponseData> =
        AdRequestApiRequestAdInitDataClosure(map)

    fun postAllAdData(map: Map<String, @JvmSuppressWildcards Any?>) = suspend {
        val targetUrl = getAdDomain(XBaseConfig.isDev) + "/api/adunpack/collRuleReportAllV2"
        apiService.postAllAdData(targetUrl, map)
    }

    fun getZColl(url: String, tid: String?, tnode: String?, tbuid: String?, textr: String? = null) = suspend {
        val _map = HashMap<String, String?>()
        _map["tid"] = tid
        _map["tnode"] = tnode
        _map["tbuid"] = tbuid
        _map["textr"] = textr
        // The url is passed through unchanged, so the caller supplies the complete address.
        apiService.getZColl(url, _map)
    }

    /**
     * 请求风险控制
     */
    fun requestRisk(jsonBody: JSONObject): suspend () -> XResponse<String> =
        AdRequestApiRequestRiskClosure(jsonBody)

    /**
     * 获取广告配置数据
     */
    fun getAdConfig(clientFirstFlag: String?) = suspend { apiService.getAdConfig(clientFirstFlag) }

    fun requestAdRule(map : Map<String, @JvmSuppressWildcards Any>): suspend () -> XResponse<AdRuleConfigList> =
        AdRequestApiRequestAdRuleClosure(map)

}
