package com.cyvozo.network

import com.alibaba.fastjson.JSONObject
import com.cyvozo.bean.LogReportBean
import com.cyvozo.bean.XThemeAgreement
import com.cyvozo.bean.XThemeFloatBean
import com.cyvozo.bean.XThemeOperationData
import com.cyvozo.bean.XThemeOperationProtocolBean
import com.cyvozo.bean.XThemePreloadResourcesBean
import com.cyvozo.bean.XThemeStartJumpBean
import com.cyvozo.bean.XThemeSysConfigBean
import com.cyvozo.bean.XThemeTabBean
import com.cyvozo.bean.XthemeThirdAConfigBean
import com.xy.network.XResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * 主题/运营层接口 (XThemeManger.apiService)
 */
interface XThemeApi {

    /** 全局底部tab列表 */
    @GET("api/resourceData/footerNavigationData")
    suspend fun getTabList(): XResponse<MutableList<XThemeTabBean>>

    /** 协议列表 */
    @GET("api/sysConfig/getUrlConfigList")
    suspend fun getAgreementList(): XResponse<List<XThemeAgreement>>

    /** 预加载资源 */
    @GET("api/appDevice/getPreloadResource")
    suspend fun getPreloadResource(): XResponse<XThemePreloadResourcesBean>

    /** 页面浮窗配置 */
    @GET("api/dialogNew/v2/getFloatList")
    suspend fun getOpenFloatList(
        @Query("pageCode") pageCode: String,
        @Query("extendParams") extendParams: String?,
        @Query("businessParams") businessParams: String?,
    ): XResponse<List<XThemeFloatBean>>

    /** 页面运营弹窗 */
    @GET("api/dialogNew/v2/getDialog")
    suspend fun getOperationDialog(
        @Query("pageCode") pageCode: String,
        @Query("positionCode") positionCode: String,
        @Query("extendParams") extendParams: String?,
        @Query("businessParams") businessParams: String?,
    ): XResponse<XThemeOperationData>

    /** 弹窗协议 (完整地址) */
    @GET
    suspend fun getOperationProtocol(@Url url: String): XResponse<XThemeOperationProtocolBean>

    /** 弹窗协议 (完整地址, 无参数) */
    @GET
    suspend fun getRequest(@Url url: String): XResponse<XThemeOperationProtocolBean>

    /** 项目全局请求: 弹窗路由地址 */
    @GET
    suspend fun getRequest(@Url url: String, @QueryMap businessParams: Map<String, @JvmSuppressWildcards Any>): XResponse<XThemeOperationData>

    /** 日志上报检测 */
    @GET("api/appLog/uploadCheck")
    suspend fun uploadCheck(): XResponse<LogReportBean>

    /** 三方服务配置 */
    @GET("api/thirdService/getConfig")
    suspend fun getThirdService(@Query("key") key: String?): XResponse<XthemeThirdAConfigBean>

    @POST("api/appDevice/deviceReportV2")
    suspend fun startUp(@Body map: HashMap<String, String>): XResponse<String>

    /** 启动页跳转 */
    @POST("api/appDevice/attributeBizV2")
    suspend fun startJump(@Body map: Map<String, String?>): XResponse<MutableList<XThemeStartJumpBean>>

    /** 日志上报结果 */
    @POST("api/appLog/reportLog")
    suspend fun reportLog(@Body json: JSONObject): XResponse<String>

    @GET("api/globalConfig/getConfigInfo")
    suspend fun getConfigInfo(): XResponse<JSONObject>

    /** 风控上报 */
    @POST("api/risk/check")
    suspend fun requestRisk(@Body headerInfo: JSONObject): XResponse<String>
}
