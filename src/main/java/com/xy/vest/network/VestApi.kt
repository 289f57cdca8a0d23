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

import m.x.a_2
import m.x.f_2
import m.x.o
import m.x.t

/**
 * @Description 接口类
 */
interface VestApi {

    // 获取首页视频分类
    @f_2("/api/video/categorys")
    suspend fun getHaoLuHomeVideoTab(): XResponse<HaoLuHomeVideoTabBean>

    /**
     * 获取个人中心功能列表
     */
    @f_2("/api/resourceData/getUserCenterFunc")
    suspend fun getUserCenterFunc(): XResponse<List<UserCenterFuncBean>>

    /**
     * 获取视频分类视频列表
     * @param pageNum Int 页码
     * @param pageSize Int 每页数量
     * @param categoryId 分类id
     * @return 视频列表响应
     */
    @f_2("api/zApprove/categoryVideoList")
    suspend fun getReviewCategoryVideoList(
        @t("pageNum") pageNum: Int,
        @t("pageSize") pageSize: Int,
        @t("videoCategoryId") categoryId: String?,
    ): XResponse<ReviewDramaListBean>

    // 获取短剧详情
    @f_2("/api/zApprove/videoDetail")
    suspend fun getVideoDetail(@t("id") id: String?): XResponse<ReviewDramaDetailBean>

    /**
     * 短剧收藏
     */
    @o("/api/userVideo/updateFavorite")
    suspend fun updateDramaFavoriteStatus(@a_2 map: HashMap<String, String>): XResponse<Any>


    // 获取随机文章列表
    @f_2("/api/zApprove/getRandomList")
    suspend fun getArticleList(@t("type") type: String?): XResponse<List<VestImageTextBean>>

    /**
     * 保存用户隐私开关配置
     */
    @o("api/appUser/saveUserPrivacySwitchConfig")
    suspend fun saveUserPrivacySwitchConfig(@a_2 jsonBody: JSONObject): XResponse<String>

    /**
     * 获取应用更新信息
     */
    @o("api/dialogData/versionUpgrade")
    suspend fun getAppUpdate(): XResponse<VestAppUpdateBean>

    /**
     * 获取模块资源列表
     * @param jsonBody 请求参数
     */
    @o("api/resourceData/appResourceList")
    suspend fun getAppModuleList(@a_2 jsonBody: JSONObject): XResponse<ModuleResourceData>

    /**
     * 功能开关
     */
    @f_2("api/appFunctionSwitch/getFunctionSwitchList")
    suspend fun getFunctionConfigInfo(@t("pageCode") pageCode: String?): XResponse<HashMap<String, Int>>


}
