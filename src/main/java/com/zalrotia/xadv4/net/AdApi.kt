/*
 * Declares Retrofit endpoints for the ad module. Retrofit generates the implementation, and each
 * suspend method makes one HTTP call and returns the result wrapped in an XResponse, so callers
 * must run inside a coroutine. All but one are POSTs, whose map or JSON object becomes the request
 * body. Three take their full address at call time through @Url, and the last is a GET that sends
 * its flag as a query parameter.
 */
package com.zalrotia.xadv4.net

import com.alibaba.fastjson.JSONObject
import com.zalrotia.xadv4.bean.AdIdBean
import com.zalrotia.xadv4.bean.AdInitConfigResponseData
import com.zalrotia.xadv4.bean.AdRuleConfigList
import com.zalrotia.xadv4.bean.GainRewardBean
import com.zalrotia.xadv4.bean.OrderPreBeanV2
import com.xy.network.XResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface AdApi {
    /*定义接口路径*/
    @POST("api/adprimeuser/getAdOfferPage")
    suspend fun getNextAd(@Body map: HashMap<String, String?>): XResponse<Map<String, String>>
    /*定义接口路径*/
    @POST("api/appDevice/deviceStartV2")
    suspend fun requestAdInitData(@Body map: HashMap<String, String>): XResponse<AdInitConfigResponseData>
    /*定义接口路径*/
    @POST("api/ad/userAREPCData")
    suspend fun predictAdPrice(@Body map: HashMap<String, String>): XResponse<String>
    /*定义接口路径*/
    @POST("/api/adcmm/aupec")
    suspend fun postAdInfo(@Body map: HashMap<String, String?>): XResponse<AdIdBean>

    @POST("api/apprch/fxjc")
    suspend fun requestRisk(@Body jsonBody: JSONObject): XResponse<String>

    @POST("api/order/orderPreV2")
    suspend fun orderPreV2(@Body map: HashMap<String, String?>): XResponse<OrderPreBeanV2>
    @POST("api/order/adCompleteV2")
    suspend fun adCompleteV2(@Body map: HashMap<String, Any?>): XResponse<GainRewardBean>
    @POST
    suspend fun postAllAdData(@Url url: String, @Body map: Map<String, @JvmSuppressWildcards Any?>): XResponse<String>

    @POST
    suspend fun requestAdRuleConfig(@Url url: String, @Body map: Map<String, @JvmSuppressWildcards Any>): XResponse<AdRuleConfigList>

    @POST
    suspend fun getZColl(@Url url: String, @Body map: HashMap<String, String?>): XResponse<Any>


    @GET("api/adprimeuser/getAdDataOfStart")
    suspend fun getAdConfig(@Query("clientFirstFlag") clientFirstFlag: String?): XResponse<String>
}
