/*
 * Gathers the app's server calls into one object of factory methods that hold no state between
 * calls. Most methods pass their arguments to a dedicated closure object, either directly or in a
 * HashMap built here. They return that closure as a suspend () -> MBResponse<T>, and the caller
 * decides when and in which coroutine to invoke it. Only searchConfigData and getUserCenterFunc
 * differ: they wrap their closure in an AppCacheProxy with CacheStage.RESPONSE_DIF_TWICE. The
 * generic postRequest and getRequest copy the caller's parameters and add a placeholder pair when
 * none remain.
 */
package com.zalrotia.common.network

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
import com.zalrotia.hlvideo.bean.DramaBean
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
import com.zalrotia.hlvideo.ui.chat.bean.RedMsgState
import com.zalrotia.hlvideo.ui.chat.bean.ReportBean
import com.zalrotia.hlvideo.ui.chat.bean.SendMessageResult
import com.cyvozo.bean.XThemeTabBean
import com.cyvozo.manager.CacheStage

/**
 * Declares no fields, so calls never share state through this object; every call builds a new map
 * or closure.
 */
object Request {

    /**
     * The map holds only the wechatCode key. It is created fresh on each call, so two login
     * attempts never share or overwrite each other's parameters.
     */
    fun doLoginByWechat(wechatCode: String): suspend () -> MBResponse<UserLoginTokenBean> {
        val tempMap = HashMap<String, String>()
        tempMap["wechatCode"] = wechatCode
        return RequestDoLoginByWechatClosure(tempMap)
    }

    /**
     * Hands the token straight to its closure without building a map, unlike the WeChat login
     * above.
     */
    fun ymOneKeyLogin(token: String): suspend () -> MBResponse<UserLoginTokenBean> =
        RequestYmOneKeyLoginClosure(token)

    /**
     * Both phone and code are nullable and are forwarded without any check here, so an empty or
     * null value reaches the closure unchanged.
     */
    fun doLoginBySms(phone: String?, code: String?): suspend () -> MBResponse<UserLoginTokenBean> =
        RequestDoLoginBySmsClosure(phone, code)


    fun getAliPayInfo(): suspend () -> MBResponse<String> = RequestGetAliPayInfoClosure()


    /**
     * Defaults let callers pass only dramaBean: advUnlockSuccessFlag becomes "0" and pageCode
     * becomes "videoDetailsPage". The closure receives the values by position in a different
     * order: dramaBean, advUnlockSuccessFlag, pageCode, videoMaterialFlag, dramaIndex. Four of
     * these are String types, so swapping two of them would still compile. Keep this list in step
     * with the closure's constructor.
     */
    fun requestVideoDetailsV4(
        advUnlockSuccessFlag: String = "0",
        dramaBean: DramaBean?,
        dramaIndex: String? = null,
        videoMaterialFlag: String? = null,
        pageCode: String = "videoDetailsPage"
    ): suspend () -> MBResponse<DramaApiBean> = RequestRequestVideoDetailsV4Closure(
        dramaBean,
        advUnlockSuccessFlag,
        pageCode,
        videoMaterialFlag,
        dramaIndex
    )


    /**
     * unlockIndex and autoUnlockFlag may be null and are passed on unchanged. The response body is
     * typed Any, so callers get no typed payload from it.
     */
    fun buyVideoEpisode(
        dramaBean: DramaBean?,
        unlockIndex: Int?,
        autoUnlockFlag: String?
    ): suspend () -> MBResponse<Any> = RequestBuyVideoEpisodeClosure(
        dramaBean,
        unlockIndex,
        autoUnlockFlag
    )

    fun getPreloadResource(): suspend () -> MBResponse<PreloadResourcesBean> =
        RequestGetPreloadResourceClosure()

    fun getAdConfig(): suspend () -> MBResponse<AdIdBean> = RequestGetAdConfigClosure()

    /**
     * appEnterFlag is an Int and is forwarded as given, with no range check here.
     */
    fun checkUserAdFree(appEnterFlag: Int): suspend () -> MBResponse<CheckUserAdFreeBean> =
        RequestCheckUserAdFreeClosure(appEnterFlag)

    fun checkUserAccount(content: String?, type: String): suspend () -> MBResponse<CancelBean> =
        RequestCheckUserAccountClosure(content, type)


    /**
     * T is chosen by the caller's expected type alone; nothing here ties it to the url, so a
     * mismatched T is not caught at this point.
     */
    fun <T> postRequest(
        url: String,
        bodyMap: HashMap<String, Any?>? = null
    ): suspend () -> MBResponse<T> {
        // Works on a new map so the placeholder added below never lands in the caller's bodyMap,
        // which the caller may reuse.
        val tempMap = HashMap<String, Any?>()
        // A null bodyMap and an empty one end the same way: tempMap stays empty and gets the
        // placeholder.
        bodyMap?.let { tempMap.putAll(it) }
        // the request always carries at least one parameter
        if (tempMap.isEmpty()) {
            // For example, postRequest<Any>(url) sends {k=v}, while postRequest<Any>(url,
            // hashMapOf("id" to 1)) sends only {id=1}, because the pair is inserted just when
            // nothing else is present.
            tempMap["k"] = "v"
        }
        // Passes the copied map, never the caller's original, to the POST closure.
        return RequestPostRequestClosure2(url, tempMap)
    }

    /**
     * Follows the same copy and placeholder rules as postRequest; only the closure class that
     * receives the map differs.
     */
    fun <T> getRequest(
        url: String,
        queryMap: HashMap<String, Any?>? = null
    ): suspend () -> MBResponse<T> {
        val tempMap = HashMap<String, Any?>()
        queryMap?.let { tempMap.putAll(it) }
        // the request always carries at least one parameter
        if (tempMap.isEmpty()) {
            tempMap["k"] = "v"
        }
        // With a null or empty queryMap this closure receives {k=v}.
        return RequestGetRequestClosure2(url, tempMap)
    }


    /**
     * When pageCode is left at its default, null is forwarded to the closure.
     */
    fun getFunctionConfigInfo(pageCode: String? = null): suspend () -> MBResponse<HashMap<String, Int>> =
        RequestGetFunctionConfigInfoClosure(pageCode)

    fun getThirdServiceConfig(): suspend () -> MBResponse<StsConfigBean> =
        RequestGetThirdServiceConfigClosure()

    /**
     * pageCode is fixed to "splashPage" whatever the caller passes.
     */
    fun startJump(
        extra: String?,
        isFirst: String
    ): suspend () -> MBResponse<List<StartJumpBean>> {
        val tempMap = HashMap<String, String?>()
        // A null extra is still stored as an entry with a null value rather than left out. This
        // differs from how adRequestForReward treats its optional key.
        tempMap["extra"] = extra
        tempMap["pageCode"] = "splashPage"
        tempMap["firstFlag"] = isFirst
        return RequestStartJumpClosure(tempMap)
    }

    fun getRecommendList(
    ): suspend () -> MBResponse<List<DramaApiBean>> = RequestGetRecommendListClosure()

    /**
     * pageNum and pageSize are not validated, so zero or negative values reach the closure as they
     * are. categoryId defaults to null.
     */
    fun getCategoryVideoList(
        pageNum: Int,
        pageSize: Int,
        categoryId: String? = null,
    ): suspend () -> MBResponse<DramaApiListBean> = RequestGetCategoryVideoListClosure(
        pageNum,
        pageSize,
        categoryId
    )



    /**
     * Returns an AppCacheProxy instead of a bare closure, so callers must go through the proxy
     * rather than invoke a suspend function directly. getUserCenterFunc follows the same pattern.
     */
    fun searchConfigData(): AppCacheProxy<SearchConfigBean> =
        AppCacheProxy(CacheStage.RESPONSE_DIF_TWICE, RequestSearchConfigDataClosure())

    /**
     * The keyword may be null or empty; it is forwarded without trimming or checks.
     */
    fun searchVideoList(
        pageNum: Int,
        pageSize: Int,
        keyword: String? = null
    ): suspend () -> MBResponse<DramaApiListBean> = RequestSearchVideoListClosure(
        pageNum,
        pageSize,
        keyword
    )


    fun getGlobalConfigInfo(): suspend () -> MBResponse<SysConfigBean> = RequestGetGlobalConfigInfoClosure()

    fun getUserPackList(): suspend () -> MBResponse<SuperVipDramaListBean> = RequestGetUserPackListClosure()

    /**
     * A null dramaList is forwarded as null, not replaced by an empty list.
     */
    fun uploadVideoData(
        dramaList: List<DramaBean>?
    ): suspend () -> MBResponse<Any> = RequestUploadVideoDataClosure(
        dramaList
    )

    fun favoriteList(
        pageNum: Int,
        pageSize: Int
    ): suspend () -> MBResponse<DramaHistoryBean> = RequestFavoriteListClosure(
        pageNum,
        pageSize
    )

    fun getChatWindowsStatus(): suspend () -> MBResponse<ChatWindowStatusBean> =
        RequestGetChatWindowsStatusClosure()

    fun getCircleTaskInfo(pageCode: String?): suspend () -> MBResponse<CircleTaskInfoBean> =
        RequestGetCircleTaskInfoClosure(
            pageCode
        )

    /**
     * Takes the same id and number pair as freshRedMessageState, but returns an untyped body.
     */
    fun receivePackage(
        redPackageId: String?,
        redPackageNo: String?
    ): suspend () -> MBResponse<Any> = RequestReceivePackageClosure(
        redPackageId,
        redPackageNo
    )

    /**
     * Uses the same red packet identifiers as receivePackage but yields a typed RedMsgState.
     */
    fun freshRedMessageState(
        redPackageId: String?,
        redPackageNo: String?
    ): suspend () -> MBResponse<RedMsgState> = RequestFreshRedMessageStateClosure(
        redPackageId,
        redPackageNo
    )

    fun getUserInfo(): suspend () -> MBResponse<UserInfo> = RequestGetUserInfoClosure()

    /**
     * The caller's map is handed on as the same object, without the defensive copy that
     * postRequest makes.
     */
    fun startUp(
        map: HashMap<String, String>
    ): suspend () -> MBResponse<StartUpBean> = RequestStartUpClosure(map)


    fun getSmsLoginCode(phone: String?): suspend () -> MBResponse<Any> = RequestGetSmsLoginCodeClosure(phone)


    /**
     * All ids travel as one String. Any joining of several ids must be done by the caller.
     */
    fun deleteFavorite(
        ids: String
    ): suspend () -> MBResponse<Any> = RequestDeleteFavoriteClosure(ids)

    /**
     * messageType and todayFirstFlag are plain Ints with no range check here.
     */
    fun userSendMessage(
        messageType: Int,
        messageContent: String,
        todayFirstFlag: Int
    ): suspend () -> MBResponse<SendMessageResult> = RequestUserSendMessageClosure(
        messageType,
        messageContent,
        todayFirstFlag
    )

    /**
     * All three report fields are nullable and forwarded unchanged.
     */
    fun report(acceptReportUserId: String?, reportId: String?, reportContent: String?): suspend () -> MBResponse<String> =
        RequestReportClosure(acceptReportUserId, reportId, reportContent)

    fun getRecentlyBrowserDrama(): suspend () -> MBResponse<RecentlyBrowserDramaBean> =
        RequestGetRecentlyBrowserDramaClosure()

    fun getHaoLuHomeVideoTab(): suspend () -> MBResponse<HaoLuHomeVideoTabBean> =
        RequestGetHaoLuHomeVideoTabClosure()

    fun updateCurrentProgress(
    ): suspend () -> MBResponse<UpdateQuizProgressBean> = RequestUpdateCurrentProgressClosure()

    fun getCurrentProgress(
    ): suspend () -> MBResponse<UpdateQuizProgressBean> = RequestGetCurrentProgressClosure()

    fun updateVideoUnshelved(
        dramaId: String?,
        sourceType: String?
    ): suspend () -> MBResponse<Any> = RequestUpdateVideoUnshelvedClosure(
        dramaId,
        sourceType
    )

    fun getModuleList(
        pageCode: String,
        type: String? = null
    ): suspend () -> MBResponse<ModuleResourceData> = RequestGetModuleListClosure(
        pageCode,
        type
    )

    fun userLoginOut(): suspend () -> MBResponse<UserInfo> = RequestUserLoginOutClosure()

    fun cleanRedPacketProgress(
    ): suspend () -> MBResponse<Any> = RequestCleanRedPacketProgressClosure()

    /**
     * Wraps its closure in an AppCacheProxy with the same cache stage as searchConfigData.
     */
    fun getUserCenterFunc(): AppCacheProxy<List<UserCenterFuncBean>> =
        AppCacheProxy(CacheStage.RESPONSE_DIF_TWICE, RequestGetUserCenterFuncClosure())


    /**
     * Still callable despite the annotation; it only produces a compiler warning at call sites.
     */
    @Deprecated("过时")
    fun adRequestForReward(
        bizParams: String? = null,
        bizAdType: String? = null
    ): suspend () -> MBResponse<OrderPreBean> {
        val tempMap = HashMap<String, String?>()
        // bizParams is always put into the map, even when it is null.
        tempMap["bizParams"] = bizParams
        // bizAdType is added only when non-null, so a null value leaves its key absent, not mapped
        // to null.
        bizAdType?.let { tempMap["bizAdType"] = bizAdType }
        return RequestAdRequestForRewardClosure2(tempMap)
    }

    fun getOnlineUserList(
        pageNum: Int, pageSize: Int
    ): suspend () -> MBResponse<List<ChatBean>> = RequestGetOnlineUserListClosure(
        pageNum, pageSize
    )

    /**
     * lastMessageTime is a Long and is forwarded unchanged. enterGroupFlag is an Int with no range
     * check here.
     */
    fun getGroupMessageList(
        lastMessageTime: Long,
        enterGroupFlag: Int
    ): suspend () -> MBResponse<ChatData> = RequestGetGroupMessageListClosure(
        lastMessageTime, enterGroupFlag
    )


    /**
     * projectCode defaults to null; paging values are forwarded without checks.
     */
    fun getDramaHistoryList(
        pageNum: Int,
        pageSize: Int,
        projectCode: String? = null
    ): suspend () -> MBResponse<DramaHistoryBean> = RequestGetDramaHistoryListClosure(
        pageNum,
        pageSize,
        projectCode
    )

    /**
     * Either flag may be null and is passed through as null, not replaced by a default.
     */
    fun saveUserPrivacySwitchConfig(
        messageNotifyFlag: Int?, personalRecommendationFlag: Int?
    ): suspend () -> MBResponse<String> = RequestSaveUserPrivacySwitchConfigClosure(
        messageNotifyFlag,
        personalRecommendationFlag
    )


    fun myCenterMemberInfo(
    ): suspend () -> MBResponse<MemberInfoBean> = RequestMyCenterMemberInfoClosure()


    fun cancelUser(
    ): suspend () -> MBResponse<Any> = RequestCancelUserClosure()


    fun getNewUserUnlockGift(
        dialogType: String?
    ): suspend () -> MBResponse<RewardNewGiftBagBean> = RequestGetNewUserUnlockGiftClosure(
        dialogType
    )

    fun videoLockErrorReport(
        videoId: String?,
        videoSourceCode: String?,
        videoTitle: String?,
        errorMsg: String?
    ): suspend () -> MBResponse<Any> = RequestVideoLockErrorReportClosure(
        videoId,
        videoSourceCode,
        videoTitle,
        errorMsg
    )

    fun getAgreementList(
    ): suspend () -> MBResponse<List<Agreement>> = RequestGetAgreementListClosure()

    fun getNewUserDialogData(
        clientFirstFlag: String? = null
    ): suspend () -> MBResponse<NewUserDialogBean> = RequestGetNewUserDialogDataClosure(clientFirstFlag)


    /**
     * Every argument defaults to null, so a bare call forwards five nulls in the order shown.
     */
    fun getBonusPopInfo(
        bonusType: String? = null,
        showAdType: Int? = null,
        directGetFlag: Int? = null,
        orderNo: String? = null,
        newGiftDoubleFlag: String? = null,
    ): suspend () -> MBResponse<String> = RequestGetBonusPopInfoClosure(
        bonusType,
        showAdType,
        directGetFlag,
        orderNo,
        newGiftDoubleFlag
    )


    fun prizeDialog(
        orderNo: String? = null,
        bonusType: String? = null,
    ): suspend () -> MBResponse<String> = RequestPrizeDialogClosure(
        orderNo,
        bonusType
    )


    fun getReportContentList(
    ): suspend () -> MBResponse<List<ReportBean>> = RequestGetReportContentListClosure()


    fun withdrawGroup(
    ): suspend () -> MBResponse<String> = RequestWithdrawGroupClosure()


    fun getWechatConfig(
    ): suspend () -> MBResponse<WxConfigBean> = RequestGetWechatConfigClosure()


    fun getFunDialog(pageCode: String?): suspend () -> MBResponse<List<FunDialogBean>> =
        RequestGetFunDialogClosure(
            pageCode
        )

    /**
     * Takes the same inputs as reportStartDrama but returns an untyped body. reportStartDrama
     * instead yields WatchDramaData.
     */
    fun reportOverDrama(
        dramaBean: DramaBean?,
        pageCode: String? = null
    ): suspend () -> MBResponse<Any> = RequestReportOverDramaClosure(
        dramaBean,
        pageCode
    )

    fun reportStartDrama(
        dramaBean: DramaBean?,
        pageCode: String? = null
    ): suspend () -> MBResponse<WatchDramaData> = RequestReportStartDramaClosure(
        dramaBean,
        pageCode
    )

    /**
     * The closure receives these values by position in a different order: useId, videoId,
     * videoTitle, videoImg, videoTotal, videoCurrentEpisode, videoSourceCode. All seven are String
     * types, so a swapped pair still compiles. Keep this order matched to the closure's
     * constructor.
     */
    fun updateDramaFavoriteStatus(
        useId: String?,
        videoCurrentEpisode: String?,
        videoId: String?,
        videoImg: String?,
        videoSourceCode: String?,
        videoTitle: String?,
        videoTotal: String?
    ): suspend () -> MBResponse<Any> = RequestUpdateDramaFavoriteStatusClosure(
        useId,
        videoId,
        videoTitle,
        videoImg,
        videoTotal,
        videoCurrentEpisode,
        videoSourceCode
    )

    fun getVideoData(
    ): suspend () -> MBResponse<List<DramaUploadBean>> = RequestGetVideoDataClosure()

    fun getTabList(
    ): suspend () -> MBResponse<List<XThemeTabBean>> = RequestGetTabListClosure()

    fun getAppUpdate(
    ): suspend () -> MBResponse<AppUpdateBean> = RequestGetAppUpdateClosure()

    fun getWithdrawalGuideInfo(): suspend () -> MBResponse<WithdrawalGuideBean> =
        RequestGetWithdrawalGuideInfoClosure()

    /**
     * pageNum and pageSize are forwarded as given, with no bounds check.
     */
    fun getWithdrawalRecord(pageNum: Int, pageSize: Int): suspend () -> MBResponse<WithdrawalRecordBean> =
        RequestGetWithdrawalRecordClosure(
            pageNum,
            pageSize
        )

    /**
     * 获取用户提现等级信息
     */
    fun getUserWithdrawalInfo(): suspend () -> MBResponse<List<WithdrawalLevelBean>> =
        RequestGetUserWithdrawalInfoClosure()

    /**
     * 用户的提现申请校验
     */
    fun submitWithdrawalApplyCheck(
        id: String,
        moneyType: String,
        withdrawalWayType: String
    ): suspend () -> MBResponse<WithdrawalApplyCheckBean> = RequestSubmitWithdrawalApplyCheckClosure(
        id,
        moneyType,
        withdrawalWayType
    )

    /**
     * 用户发起提现申请
     */
    fun submitWithdrawalApply(
        id: String,
        moneyType: String,
        withdrawalWayType: String
    ): suspend () -> MBResponse<WithdrawalApplyBean> = RequestSubmitWithdrawalApplyClosure(
        id,
        moneyType,
        withdrawalWayType
    )

}
