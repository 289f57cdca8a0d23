/*
 * Defers passing a caller-built JSON body to the API service's requestRisk call until this object
 * is invoked.
 */
package com.cyvozo.network

import com.alibaba.fastjson.JSONObject
import com.cyvozo.manager.XThemeManger
import com.xy.network.XResponse

class XThemeRequestRequestRiskClosure(private val jsonBody: JSONObject):suspend () -> XResponse<String> {
    override suspend fun invoke(): XResponse<String> {
        return XThemeManger.apiService.requestRisk(jsonBody)
    }
}
