/*
 * Holds a JSON body and sends it as the risk request whenever invoked.
 */
package com.zalrotia.xadv4.net

import com.alibaba.fastjson.JSONObject
import com.xy.network.XResponse

class AdRequestApiRequestRiskClosure(
    private val jsonBody: JSONObject
) : suspend () -> XResponse<String> {
    override suspend fun invoke(): XResponse<String> {
        return AdRequestApi.apiService.requestRisk(jsonBody)
    }
}
