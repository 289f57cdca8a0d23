package com.zalrotia.xadv4.net

import com.alibaba.fastjson.JSONObject
import com.zalrotia.xadv4.bean.AdIdBean
import com.zalrotia.xadv4.bean.AdInitConfigResponseData
import com.zalrotia.xadv4.bean.AdRuleConfigList
import com.zalrotia.xadv4.bean.GainRewardBean
import com.zalrotia.xadv4.bean.OrderPreBeanV2
import com.xy.network.XResponse
import m.x.a_2
import m.x.f_2
import m.x.o
import m.x.t
import m.x.y

interface AdApi {
    /*定义接口路径*/
    @o("api/adprimeuser/getAdOfferPage")
    suspend fun getNextAd(@a_2 map: HashMap<String, String>): XResponse<Map<String, String>>
    /*定义接口路径*/
    @o("api/appDevice/deviceStartV2")
    suspend fun requestAdInitData(@a_2 map: HashMap<String, String>): XResponse<AdInitConfigResponseData>
    /*定义接口路径*/
    @o("api/ad/userAREPCData")
    suspend fun predictAdPrice(@a_2 map: HashMap<String, String>): XResponse<String>
    /*定义接口路径*/
    @o("/api/adcmm/aupec")
    suspend fun postAdInfo(@a_2 map: HashMap<String, String>): XResponse<AdIdBean>

    @o("api/apprch/fxjc")
    suspend fun requestRisk(@a_2 jsonBody: JSONObject): XResponse<String>

    @o("api/order/orderPreV2")
    suspend fun orderPreV2(@a_2 map: HashMap<String, String>): XResponse<OrderPreBeanV2>
    @o("api/order/adCompleteV2")
    suspend fun adCompleteV2(@a_2 map: HashMap<String, Any>): XResponse<GainRewardBean>
    @o
    suspend fun postAllAdData(@y url: String, @a_2 map: Map<String, @JvmSuppressWildcards Any>): XResponse<String>

    @o
    suspend fun requestAdRuleConfig(@y url: String, @a_2 map: Map<String, @JvmSuppressWildcards Any>): XResponse<AdRuleConfigList>

    @o
    suspend fun getZColl(@y url: String, @a_2 map: HashMap<String, String>): XResponse<Any>


    @f_2("api/adprimeuser/getAdDataOfStart")
    suspend fun getAdConfig(@t("clientFirstFlag") clientFirstFlag: String?): XResponse<String>
}
