package com.zalrotia.pay.net

import com.alibaba.fastjson.JSONObject
import com.xy.network.XResponse
import com.zalrotia.pay.PrePayResult
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * 支付与授权接口 (PayManager.initPay 以支付域名创建)
 */
interface PayApi {

    /** 预支付: 创建订单, 返回唤起支付串 */
    @POST("api/pay/prePay")
    suspend fun prePay(@Body params: JSONObject): XResponse<PrePayResult>

    /** 查询订单是否已支付 */
    @GET("api/pay/payResult")
    suspend fun payResult(@QueryMap map: HashMap<String, String>): XResponse<Boolean>

    /** 支付错误信息上报 */
    @POST("api/pay/payErrorNotify")
    suspend fun payErrorNotify(@Body payErrorResult: JSONObject): XResponse<String>

    /** 支付宝授权码登录 */
    @GET("api/pay/authAliLogin")
    suspend fun authAliLogin(@Query("authCode") authCode: String): XResponse<Boolean>

    /** 支付宝用户授权绑定 */
    @POST("api/pay/alipayUserAuth")
    suspend fun alipayUserAuth(@Body result: JSONObject): XResponse<String>

    /** 微信用户授权绑定 */
    @POST("api/pay/wechatUserAuth")
    suspend fun wechatUserAuth(@Body result: JSONObject): XResponse<String>
}

