/*
 * Builds a fastjson body from the withdrawal id, money type and withdrawal way, and sends it to
 * the withdrawal-apply check endpoint when invoke runs.
 */
package com.zalrotia.common.network

import com.alibaba.fastjson.JSONObject
import com.zalrotia.common.manager.NetServiceManager
import com.zalrotia.hlvideo.bean.WithdrawalApplyCheckBean

class RequestSubmitWithdrawalApplyCheckClosure(
    val id: String,
    val moneyType: String,
    val withdrawalWayType: String
) : suspend () -> MBResponse<WithdrawalApplyCheckBean> {
    override suspend fun invoke(): MBResponse<WithdrawalApplyCheckBean> {
        // A fresh object is built on each invoke, so repeated calls send equal bodies.
        val jsonObject = JSONObject()
        jsonObject["id"] = id
        jsonObject["moneyType"] = moneyType
        jsonObject["withdrawalWayType"] = withdrawalWayType
        return NetServiceManager.apiService.submitWithdrawalApplyCheck(
            jsonObject
        )
    }
}
