/*
 * Declares the Retrofit service that the app's backend calls go through. Each suspend method is
 * one HTTP endpoint, and its inputs go out as query parameters, a HashMap body or a fastjson
 * JSONObject body. The reply is parsed into a wrapper around a bean: MBResponse everywhere except
 * two methods that return XResponse. Retrofit builds the implementation at runtime, and
 * AppCacheProxy in this package sets its netApi and cacheApi to instances of it taken from
 * NetServiceManager. The interface holds no state and enforces no call order, and postRequest and
 * getRequest reach endpoints by URL without a method being declared here.
 */
package com.zalrotia.common.network

import com.alibaba.fastjson.JSONObject
import com.zalrotia.common.bean.AdIdBean
import com.zalrotia.common.bean.Agreement
import com.zalrotia.common.bean.AppUpdateBean
import com.zalrotia.common.bean.CancelBean
import com.zalrotia.common.bean.CheckUserAdFreeBean
import com.zalrotia.common.bean.FunDialogBean
import com.zalrotia.common.bean.MemberInfoBean
import com.zalrotia.common.bean.OrderPreBean
import com.zalrotia.common.bean.PreloadResourcesBean
import com.zalrotia.common.bean.StartJumpBean
import com.zalrotia.common.bean.StartUpBean
import com.zalrotia.common.bean.StsConfigBean
import com.zalrotia.common.bean.SysConfigBean
import com.zalrotia.common.bean.UserCenterFuncBean
import com.zalrotia.common.bean.UserInfo
import com.zalrotia.common.bean.UserLoginTokenBean
import com.zalrotia.common.bean.WxConfigBean
import com.zalrotia.hlvideo.bean.CircleTaskInfoBean
import com.zalrotia.hlvideo.bean.DramaApiBean
import com.zalrotia.hlvideo.bean.DramaApiListBean
import com.zalrotia.hlvideo.bean.DramaHistoryBean
import com.zalrotia.hlvideo.bean.DramaUploadBean
import com.zalrotia.hlvideo.bean.HaoLuHomeVideoTabBean
import com.zalrotia.hlvideo.bean.ModuleResourceData
import com.zalrotia.hlvideo.bean.NewUserDialogBean
import com.zalrotia.hlvideo.bean.RecentlyBrowserDramaBean
import com.zalrotia.hlvideo.bean.RewardNewGiftBagBean
import com.zalrotia.hlvideo.bean.SearchConfigBean
import com.zalrotia.hlvideo.bean.SuperVipDramaListBean
import com.zalrotia.hlvideo.bean.UpdateQuizProgressBean
import com.zalrotia.hlvideo.bean.WatchDramaData
import com.zalrotia.hlvideo.bean.WithdrawalApplyBean
import com.zalrotia.hlvideo.bean.WithdrawalApplyCheckBean
import com.zalrotia.hlvideo.bean.WithdrawalGuideBean
import com.zalrotia.hlvideo.bean.WithdrawalLevelBean
import com.zalrotia.hlvideo.bean.WithdrawalRecordBean
import com.zalrotia.hlvideo.ui.chat.bean.ChatBean
import com.zalrotia.hlvideo.ui.chat.bean.ChatData
import com.zalrotia.hlvideo.ui.chat.bean.ChatWindowStatusBean
import com.zalrotia.hlvideo.ui.chat.bean.EmojiBean
import com.zalrotia.hlvideo.ui.chat.bean.RedMsgState
import com.zalrotia.hlvideo.ui.chat.bean.ReportBean
import com.zalrotia.hlvideo.ui.chat.bean.SendMessageResult
import com.cyvozo.bean.XThemeTabBean
import com.xy.network.XResponse

import java.util.HashMap

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 *-----------------------------------------------------------------------
 * net api
 *-----------------------------------------------------------------------
 */
interface Api {

    /**
     * The body map is typed String to String, so callers cannot put null values into it, unlike
     * startJump just below.
     */
    @POST("api/appDevice/deviceReportV2")
    suspend fun startUp(@Body map: HashMap<String, String>): MBResponse<StartUpBean>

    /**
     * Same endpoint family as startUp, but the map allows null values and the reply data is a list
     * of StartJumpBean rather than a single bean.
     */
    @POST("api/appDevice/attributeBizV2")
    suspend fun startJump(@Body map: HashMap<String, String?>): MBResponse<List<StartJumpBean>>

    /**
     * Takes a map body and yields the same UserLoginTokenBean type as the phone and one-key login
     * calls below, so all three login paths end in one token result.
     */
    @POST("api/login/userLoginByWechat")
    suspend fun doLoginByWechat(@Body map: HashMap<String, String>): MBResponse<UserLoginTokenBean>

    //手机号登录
    @POST("/api/login/loginByPhoneVerify")
    suspend fun smsLogin(@Body jsonBody: JSONObject): MBResponse<UserLoginTokenBean>

    /**
     * Retrofit leaves the phone query parameter out when phone is null, and the reply data is
     * typed Any, so no bean is parsed from it.
     */
    @GET("/api/login/sendPhoneLoginVerifyCode")
    suspend fun getSmsLoginCode(@Query("phone") phone:String?): MBResponse<Any>

    /**
     * Like smsLogin, this sends a JSONObject body rather than a map and yields a
     * UserLoginTokenBean.
     */
    @POST("api/login/userLoginByPhoneAuto")
    suspend fun ymOneKeyLogin(@Body jsonBody: JSONObject): MBResponse<UserLoginTokenBean>
    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path
     * segment of the base URL, while paths without it, such as checkUserAccount, are resolved
     * relative to the base URL.
     */
    @POST("/api/login/logOut")
    suspend fun userLoginOut(): MBResponse<UserInfo>

    /**
     * No parameters are sent, and the reply data is left as Any, with no bean to parse it into.
     */
    @POST("/api/login/cancel")
    suspend fun cancelAppUser(): MBResponse<Any>

    /**
     * Unlike cancelAppUser, this call takes a JSONObject body and returns a parsed CancelBean.
     */
    @POST("api/login/checkUserAccount")
    suspend fun checkUserAccount(@Body jsonBody: JSONObject): MBResponse<CancelBean>

    @GET("api/globalConfig/getConfigInfo")
    suspend fun getConfigInfo(): MBResponse<SysConfigBean>

    @GET("api/sysConfig/getUrlConfigList")
    suspend fun getAgreementList(): MBResponse<List<Agreement>>

    @GET("api/ad/getAdIdConfigData")
    suspend fun getAdConfig(): MBResponse<AdIdBean>

    /**
     * Declared as POST with no body parameter, so Retrofit sends a POST with an empty request
     * body.
     */
    @POST("api/dialogData/versionUpgrade")
    suspend fun getAppUpdate(): MBResponse<AppUpdateBean>

    /** 获取影视首页分类列表*/
    @GET("/api/video/categorys")
    suspend fun getHaoLuHomeVideoTab(): MBResponse<HaoLuHomeVideoTabBean>

    /** 获取影视首页推荐剧列表*/
    @GET("api/video/recommendList")
    suspend fun getRecommendList(
        @Query("sourceCode") sourceCode:String?
    ): MBResponse<List<DramaApiBean>>

    /*****影视分类列表*/
    @GET("api/video/categoryVideoList")
    suspend fun getCategoryVideoList(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Query("videoCategoryId") categoryId: String?,
        @Query("sourceCode") sourceCode:String?
    ): MBResponse<DramaApiListBean>

    /*****影视搜索*/
    @GET("api/video/searchList")
    suspend fun searchVideoList(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Query("videoTitle") keyword: String?,
        @Query("sourceCode") sourceCode:String?
    ): MBResponse<DramaApiListBean>

    /** 请求视频详情数据*/
    @POST("api/userVideo/videoDetailsV4")
    suspend fun requestVideoDetailsV4(@Body map: HashMap<String, String?>): MBResponse<DramaApiBean>

    /** 开始观看视频*/
    @POST("api/userVideo/startWatchVideoV3")
    suspend fun startWatchVideo(@Body map: HashMap<String, String?>): MBResponse<WatchDramaData>

    /** 完成观看视频*/
    @POST("api/userVideo/overWatchVideoV3")
    suspend fun overWatchVideo(@Body map: HashMap<String, String?>): MBResponse<Any>

    /** 观看解锁失败记录日志*/
    @POST("api/video/videoLockErrorReport")
    suspend fun videoLockErrorReport(@Body map: HashMap<String, String?>): MBResponse<Any>

    /**
     * The body map allows null values, as do the other video calls above it, and the reply data is
     * left as Any.
     */
    @POST("api/video/updateVideoUnshelved")
    suspend fun updateVideoUnshelved(@Body map: HashMap<String, String?>): MBResponse<Any>

    /** 获取个人中心图标（猜歌赢红包，历史记录，收藏记录）*/
    @GET("/api/resourceData/getUserCenterFunc")
    suspend fun getUserCenterFunc():XResponse<List<UserCenterFuncBean>>

    /*****用户收藏/取消收藏影视剧*/
    @POST("/api/userVideo/updateFavorite")
    suspend fun updateDramaFavoriteStatus(@Body map: HashMap<String, String?>): MBResponse<Any>

    /*****用户收藏记录列表*/
    @GET("/api/userVideo/favoriteList")
    suspend fun favoriteList(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
    ): MBResponse<DramaHistoryBean>

    /*****删除用户收藏记录*/
    @DELETE("/api/userVideo/deleteFavorite")
    suspend fun deleteFavorite(
        @Query("ids") ids: String?
    ): MBResponse<Any>

    /*****用户影视剧观看记录列表*/
    @GET("/api/userVideo/getVideoHistoryList")
    suspend fun getDramaHistoryList(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Query("projectCode") projectCode:String?
    ): MBResponse<DramaHistoryBean>

    /**
     * Posts a JSONObject body and parses the reply data as a single ModuleResourceData.
     */
    @POST("api/resourceData/appResourceList")
    suspend fun getAppModuleList(@Body jsonBody: JSONObject): MBResponse<ModuleResourceData>

    /**
     * The tab beans come from the com.cyvozo package rather than from this app's own bean
     * packages.
     */
    @GET("api/resourceData/footerNavigationData")
    suspend fun getTabList(): MBResponse<List<XThemeTabBean>>

    @POST
    suspend fun postRequest(@Url url: String, @Body bodyMap: HashMap<String, Any?>?): MBResponse<Any>

    /**
     * GET counterpart of postRequest: each map entry becomes a query parameter through its string
     * form, and Retrofit rejects both a null map and a null value inside it.
     */
    @GET
    suspend fun getRequest(@Url url: String, @QueryMap queryMap: HashMap<String, Any?>?): MBResponse<Any>

    /**
     * Posts a map body, and the reply data is typed Any, so no purchase result bean is parsed
     * here.
     */
    @POST("api/userVideo/buyVideoEpisode")
    suspend fun buyVideoEpisode(@Body map: HashMap<String, String?>): MBResponse<Any>

    /**
     * Returns a list of FunDialogBean, so one call can yield several dialog entries or none.
     */
    @POST("api/dialogData/getFunDialog")
    suspend fun getFunDialog(@Body map: HashMap<String, String?>): MBResponse<List<FunDialogBean>>

    //获取预加载资源
    @GET("api/appDevice/getPreloadResource")
    suspend fun getPreloadResource(): MBResponse<PreloadResourcesBean>

    /**
     * Returns XResponse instead of MBResponse, as getUserCenterFunc does, so callers unwrap a
     * different response type for these two calls.
     */
    @GET("/api/videoSearch/searchConfigData")
    suspend fun searchConfigData(): XResponse<SearchConfigBean>

    //ad for reward
    @POST("api/order/orderPre")
    suspend fun adRequestForReward(@Body map: HashMap<String, String?>): MBResponse<OrderPreBean>

    /*****获取新用户引导数据*/
    @POST("/api/userPop/getDialogData")
    suspend fun getNewUserDialogData(@Body jsonBody: JSONObject): MBResponse<NewUserDialogBean>

    /**查询最近浏览的影视剧*/
    @GET("/api/userVideo/getVideoHistoryLast")
    suspend fun getRecentlyBrowserDrama(): MBResponse<RecentlyBrowserDramaBean>

    /**
     * A null dialogType drops the query parameter from the request entirely.
     */
    @GET("/api/appUser/getNewGiftBagConfigV2")
    suspend fun getNewUserUnlockGift(
        @Query("dialogType") dialogType:String?
    ): MBResponse<RewardNewGiftBagBean>
    /*****上传首屏剧集数据格式转换数据*/
    @GET("/api/video/getImgModifiedVideoMap")
    suspend fun getVideoData(): MBResponse<List<DramaUploadBean>>
    /*****上传剧集数据格式转换*/
    @POST("api/video/uploadVideoDatas")
    suspend fun uploadVideoData(@Body map: HashMap<String, Any>): MBResponse<Any>

    /**
     * The reply data is parsed into a HashMap from String keys to Int values, holding one entry
     * for each key the server returns for the given pageCode.
     */
    @GET("api/appFunctionSwitch/getFunctionSwitchList")
    suspend fun getFunctionConfigInfo(@Query("pageCode") pageCode: String?): MBResponse<HashMap<String, Int>>

    /**
     * appEnterFlag is a non-null Int, so this query parameter is always sent.
     */
    @GET("/api/adFree/checkUserAdFree")
    suspend fun checkUserAdFree(@Query("appEnterFlag") appEnterFlag: Int): MBResponse<CheckUserAdFreeBean>

    //获取幸运盘中奖弹窗信息
    @POST("api/lottery/getBonusPopInfo")
    suspend fun prizeDialog(@Body map: HashMap<String, String?>): MBResponse<String>

    /**
     * Posts a JSONObject body and parses the reply data as a SendMessageResult.
     */
    @POST("api/collageGroup/v2/userSendMessage")
    suspend fun userSendMessage(@Body jsonBody: JSONObject): MBResponse<SendMessageResult>

    /**
     * A null pageCode omits the parameter from the query string.
     */
    @GET("/api/taskCenter/getCircleTaskInfo")
    suspend fun getCircleTaskInfo(@Query("pageCode") pageCode: String?): MBResponse<CircleTaskInfoBean>

    //aliPay
    @GET("api/sysConfig/getAlipayAuthInfo")
    suspend fun getAliPayInfo(): MBResponse<String>

    @GET("/api/videoPremiumPack/userPackList")
    suspend fun getUserPackList(): MBResponse<SuperVipDramaListBean>

    /**
     * Like uploadVideoData, this body map takes non-null Any values, so entries need not be
     * strings, and the reply data is a raw String.
     */
    @POST("api/userPop/getBonusPopInfo")
    suspend fun getBonusPopInfo(@Body map: HashMap<String, Any>): MBResponse<String>

    /**
     * POST with no body, with the reply data left as Any.
     */
    @POST("api/guessSong/cleanRedPacketProgress")
    suspend fun cleanRedPacketProgress(): MBResponse<Any>

    @GET("api/aliStsGet/getAppStsAccess")
    suspend fun getThirdService():MBResponse<StsConfigBean>

    @GET("api/collageGroup/getReportContentList")
    suspend fun getReportContentList(): MBResponse<List<ReportBean>>

    /**
     * Parses into the same UpdateQuizProgressBean type that updateCurrentProgress returns.
     */
    @GET("api/guessSong/progress")
    suspend fun getCurrentProgress(): MBResponse<UpdateQuizProgressBean>

    /**
     * Also a parameterless GET, so only the path distinguishes it from getCurrentProgress.
     */
    @GET("api/guessSong/updateProgress")
    suspend fun updateCurrentProgress(): MBResponse<UpdateQuizProgressBean>

    /**
     * Both ids are nullable, and each is dropped from the query string when null, as in
     * receivePackage.
     */
    @GET("api/collageGroup/currentPackageInfo")
    suspend fun freshRedMessageState(
        @Query("redPackageId") redPackageId:String?,
        @Query("redPackageNo")redPackageNo:String?
    ): MBResponse<RedMsgState>

    /**
     * Requests the same path as getOnlineUserList, but without paging parameters and with the data
     * parsed as a mutable list of EmojiBean.
     */
    @GET("api/collageGroup/getOnlineUserList")
    suspend fun requestEmojiList(): MBResponse<MutableList<EmojiBean>>

    /**
     * lastMessageTime is a Long and enterGroupFlag an Int, both non-null, so both parameters
     * always appear in the query.
     */
    @GET("api/collageGroup/getGroupMessageList")
    suspend fun getGroupMessageList(
        @Query("lastMessageTime") lastMessageTime:Long,
        @Query("enterGroupFlag")enterGroupFlag:Int
    ): MBResponse<ChatData>

    //chatOut
    @GET("api/collageGroup/withdrawGroup")
    suspend fun withdrawGroup(): MBResponse<String>

    /*****查询群在线用户列表*/
    @GET("api/collageGroup/getOnlineUserList")
    suspend fun getOnlineUserList(@Query("pageNum") pageNum:Int,@Query("pageSize") pageSize:Int): MBResponse<List<ChatBean>>

    //report
    @POST("api/collageGroup/report")
    suspend fun report(@Body jsonBody: JSONObject): MBResponse<String>

    //collage
    @GET("api/collageGroup/receivePackage")
    suspend fun receivePackage(@Query("redPackageId") redPackageId:String?, @Query("redPackageNo")redPackageNo:String?): MBResponse<Any>

    //collage
    @GET("api/collageGroup/getChatWindowsStatus")
    suspend fun getChatWindowsStatus(): MBResponse<ChatWindowStatusBean>

    /**
     * Returns the same UserInfo type as userLoginOut, here through a GET.
     */
    @GET("/api/appUser/getUserInfo")
    suspend fun getUserInfo(): MBResponse<UserInfo>

    /*****获取用户提现详情信息（零钱明细）*/
    @GET("api/withdrawalApprovalData/getUserWithdrawalInfoV2")
    suspend fun getUserWithdrawalInfo(): MBResponse<List<WithdrawalLevelBean>>

    /*****获取提现申请审核最新结果*/
    @POST("api/withdrawalApprovalData/submitWithdrawalApplyCheckV2")
    suspend fun submitWithdrawalApplyCheck(@Body jsonBody: JSONObject): MBResponse<WithdrawalApplyCheckBean>

    /*****获取提现记录数据*/
    @POST("api/withdrawalApprovalData/withdrawalApplyRecord")
    suspend fun getWithdrawalRecord(@Body jsonBody: JSONObject): MBResponse<WithdrawalRecordBean>

    /** 提现申请*/
    @POST("api/withdrawalApprovalData/submitWithdrawalApply")
    suspend fun submitWithdrawalApply(@Body jsonBody: JSONObject): MBResponse<WithdrawalApplyBean>

    /** 获取提现引导信息*/
    @GET("/api/appUser/getWithdrawalGuideInfo")
    suspend fun getWithdrawalGuideInfo(): MBResponse<WithdrawalGuideBean>

    /*****wx登录获取授权消息*/
    @GET("api/login/getWechatConfig")
    suspend fun getWechatConfig(): MBResponse<WxConfigBean>

    /****会员中心-用户会员信息*/
    @GET("/api/member/userMemberInfo")
    suspend fun myCenterMemberInfo(): MBResponse<MemberInfoBean>

    /**
     * Posts a JSONObject body and parses the reply data as a raw String.
     */
    @POST("api/appUser/saveUserPrivacySwitchConfig")
    suspend fun saveUserPrivacySwitchConfig(@Body jsonBody: JSONObject): MBResponse<String>
}
