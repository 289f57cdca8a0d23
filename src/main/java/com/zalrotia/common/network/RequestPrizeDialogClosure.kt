/*
 * Requests the prize dialog data for an order. orderNo and bonusType go into a map, and null
 * values stay in it. The reply payload is a String.
 */
package com.zalrotia.common.network

import com.zalrotia.common.manager.NetServiceManager

//领取奖金弹窗获取列表
class RequestPrizeDialogClosure(
    private val orderNo: String?,
    private val bonusType: String?
) : suspend () -> MBResponse<String> {
    override suspend fun invoke(): MBResponse<String> = NetServiceManager.apiService.prizeDialog(
        hashMapOf(
            "orderNo" to orderNo,
            "bonusType" to bonusType
        )
    )
}
