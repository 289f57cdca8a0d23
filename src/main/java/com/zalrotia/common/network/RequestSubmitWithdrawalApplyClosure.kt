/*
 * Puts the id, money type and withdrawal way into a fastjson object and sends it to the
 * withdrawal-apply submit endpoint when invoke runs.
 */
package com.zalrotia.common.network

import com.alibaba.fastjson.JSONObject
import com.zalrotia.common.manager.NetServiceManager
import com.zalrotia.hlvideo.bean.WithdrawalApplyBean

class RequestSubmitWithdrawalApplyClosure(
    val id: String,
    val moneyType: String,
    val withdrawalWayType: String
) : suspend () -> MBResponse<WithdrawalApplyBean> {
    override suspend fun invoke(): MBResponse<WithdrawalApplyBean> {
        val jsonObject = JSONObject()
        jsonObject["id"] = id
        jsonObject["moneyType"] = moneyType
        jsonObject["withdrawalWayType"] = withdrawalWayType
        // Uses the same keys as RequestSubmitWithdrawalApplyCheckClosure; only the called endpoint
        // differs.
        return NetServiceManager.apiService.submitWithdrawalApply(
            jsonObject
        )
    }
}
