/*
 * Wraps the save-privacy-switch request as a suspend function value. Invoking it puts both flags
 * into a JSON object, passes that object to the shared API service's saveUserPrivacySwitchConfig,
 * and returns that response unchanged.
 */
package com.xy.vest.network

import com.alibaba.fastjson.JSONObject
import com.xy.network.XResponse
import com.xy.vest.manager.VestManager

class VestRequestSaveUserPrivacySwitchConfigClosure(
    private val messageNotifyFlag: Int?,
    private val personalRecommendationFlag: Int?
) : suspend () -> XResponse<String> {

    override suspend fun invoke(): XResponse<String> {
        return VestManager.apiService.run {
            val json = JSONObject()
            json.put("messageNotifyFlag", messageNotifyFlag)
            json.put("personalRecommendationFlag", personalRecommendationFlag)
            saveUserPrivacySwitchConfig(json)
        }
    }
}
