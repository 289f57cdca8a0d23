package com.zalrotia.common.network

import com.zalrotia.common.manager.NetServiceManager

/**
 * 获取奖励弹窗信息, 只带上传入的参数
 */
class RequestGetBonusPopInfoClosure(
    private val bonusType: String?,
    private val showAdType: Int?,
    private val directGetFlag: Int?,
    private val orderNo: String?,
    private val newGiftDoubleFlag: String?
) : suspend () -> MBResponse<String> {
    override suspend fun invoke(): MBResponse<String> {
        val map = HashMap<String, Any>()
        bonusType?.let { map["bonusType"] = it }
        showAdType?.let { map["showAdType"] = it }
        directGetFlag?.let { map["directGetFlag"] = it }
        orderNo?.let { map["orderNo"] = it }
        newGiftDoubleFlag?.let { map["newGiftDoubleFlag"] = it }
        return NetServiceManager.apiService.getBonusPopInfo(map)
    }
}
