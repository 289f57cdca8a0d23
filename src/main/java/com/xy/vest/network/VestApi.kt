package com.xy.vest.network

import com.alibaba.fastjson.JSONObject
import com.xy.network.XResponse
import com.xy.vest.bean.HaoLuHomeVideoTabBean
import com.xy.vest.bean.ModuleResourceData
import com.xy.vest.bean.ReviewDramaDetailBean
import com.xy.vest.bean.ReviewDramaListBean
import com.xy.vest.bean.UserCenterFuncBean
import com.xy.vest.bean.VestAppUpdateBean
import com.xy.vest.bean.VestImageTextBean

import java.util.HashMap

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * @Description 接口类
 */
interface VestApi {

    // 获取首页视频分类
    @GET("/api/video/categorys")
    suspend fun getHaoLuHomeVideoTab(): XResponse<HaoLuHomeVideoTabBean>

    /**
     * 获取个人中心功能列表
     */
    @GET("/api/resourceData/getUserCenterFunc")
    suspend fun getUserCenterFunc(): XResponse<List<UserCenterFuncBean>>

    /**
     * 获取视频分类视频列表
     * @param pageNum Int 页码
     * @param pageSize Int 每页数量
     * @param categoryId 分类id
     * @return 视频列表响应
     */
    @GET("api/zApprove/categoryVideoList")
    suspend fun getReviewCategoryVideoList(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Query("videoCategoryId") categoryId: String?,
    ): XResponse<ReviewDramaListBean>

    // 获取短剧详情
    @GET("/api/zApprove/videoDetail")
    suspend fun getVideoDetail(@Query("id") id: String?): XResponse<ReviewDramaDetailBean>

    /**
     * 短剧收藏
     */
    @POST("/api/userVideo/updateFavorite")
    suspend fun updateDramaFavoriteStatus(@Body map: HashMap<String, String>): XResponse<Any>


    // 获取随机文章列表
    @GET("/api/zApprove/getRandomList")
    suspend fun getArticleList(@Query("type") type: String?): XResponse<MutableList<VestImageTextBean>>

    /**
     * 保存用户隐私开关配置
     */
    @POST("api/appUser/saveUserPrivacySwitchConfig")
    suspend fun saveUserPrivacySwitchConfig(@Body jsonBody: JSONObject): XResponse<String>

    /**
     * 获取应用更新信息
     */
    @POST("api/dialogData/versionUpgrade")
    suspend fun getAppUpdate(): XResponse<VestAppUpdateBean>

    /**
     * 获取模块资源列表
     * @param jsonBody 请求参数
     */
    @POST("api/resourceData/appResourceList")
    suspend fun getAppModuleList(@Body jsonBody: JSONObject): XResponse<ModuleResourceData>

    /**
     * 功能开关
     */
    @GET("api/appFunctionSwitch/getFunctionSwitchList")
    suspend fun getFunctionConfigInfo(@Query("pageCode") pageCode: String?): XResponse<HashMap<String, Int>>


}
