/*
 * Wraps calls on VestManager.apiService in suspend lambdas. Nothing is sent when a function here
 * is called; the request runs only when the caller invokes the returned lambda, so a caller can
 * keep it and run it later or again. The arguments are captured when the lambda is built.
 */
package com.xy.vest.network

import com.alibaba.fastjson.JSONObject
import com.xy.network.XResponse
import com.xy.vest.manager.VestManager

object VestRequest {

    /**
     * Takes no arguments; every call to the returned lambda sends a new request.
     */
    fun getHaoLuHomeVideoTab(
    ) = suspend {
        VestManager.apiService.getHaoLuHomeVideoTab()
    }

    fun getFunctionConfigInfo(
        pageCode: String? = null,
    ) = suspend {
        VestManager.apiService.getFunctionConfigInfo(pageCode)
    }

    fun getModuleList(
        pageCode: String,
        type: String? = null,
    ) = suspend {
        // Builds the request body as a fastjson object. "type" is put even when it is null, so a
        // null argument still adds the key to the map.
        val jsonObject = JSONObject()
        jsonObject["pageCode"] = pageCode
        jsonObject["type"] = type
        VestManager.apiService.getAppModuleList(jsonObject)
    }

    fun getVideoDetail(
        uniqueId: String?,
    ) = suspend {
        VestManager.apiService.getVideoDetail(uniqueId)
    }

    fun getUserCenterFunc(
    ) = suspend {
        VestManager.apiService.getUserCenterFunc()
    }

    fun getReviewCategoryVideoList(
        pageNum: Int,
        pageSize: Int,
        categoryId: String? = null
    ) = suspend {
        VestManager.apiService.getReviewCategoryVideoList(
            pageNum,
            pageSize,
            categoryId
        )
    }

    /**
     * Returns a closure object typed as the same suspend function, in place of a suspend lambda.
     * The flags are passed in as given, nulls included.
     */
    fun saveUserPrivacySwitchConfig(
        messageNotifyFlag: Int?,
        personalRecommendationFlag: Int?
    ): suspend () -> XResponse<String> = VestRequestSaveUserPrivacySwitchConfigClosure(
        messageNotifyFlag,
        personalRecommendationFlag
    )

    fun updateDramaFavoriteStatus(
        useId: String?,
        videoCurrentEpisode: String?,
        videoId: String?,
        videoImg: String?,
        videoSourceCode: String?,
        videoTitle: String?,
        videoTotal: String?
    ): suspend () -> XResponse<Any> = VestRequestUpdateDramaFavoriteStatusClosure(
        useId.orEmpty(),
        videoId.orEmpty(),
        videoTitle.orEmpty(),
        videoImg.orEmpty(),
        videoTotal.orEmpty(),
        videoCurrentEpisode.orEmpty(),
        videoSourceCode.orEmpty()
    )

    fun getAppUpdate() = suspend {
        VestManager.apiService.getAppUpdate()
    }

    fun getArticleList(type: String?) = suspend {
        VestManager.apiService.getArticleList(type)
    }

}
