/*
 * Saves the user's privacy switches: invoke puts the two nullable Int flags into a fastjson
 * JSONObject and passes it to apiService.saveUserPrivacySwitchConfig, building a new object on
 * each call.
 */
package com.zalrotia.common.network

import com.alibaba.fastjson.JSONObject
import com.zalrotia.common.manager.NetServiceManager

class RequestSaveUserPrivacySwitchConfigClosure(
    private val messageNotifyFlag: Int?,
    private val personalRecommendationFlag: Int?
) : suspend () -> MBResponse<String> {
    override suspend fun invoke(): MBResponse<String> =
        NetServiceManager.apiService.saveUserPrivacySwitchConfig(
            JSONObject().apply {
                set("messageNotifyFlag", messageNotifyFlag)
                set("personalRecommendationFlag", personalRecommendationFlag)
            },
        )
}
