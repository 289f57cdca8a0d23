/*
 * Wraps the getUserWithdrawalInfo API call as a no-argument suspend function that returns a list
 * of WithdrawalLevelBean in an MBResponse.
 */
package com.zalrotia.common.network

import com.zalrotia.common.manager.NetServiceManager
import com.zalrotia.hlvideo.bean.WithdrawalLevelBean

// 我的提取：熊猫币兑换人民币信息
class RequestGetUserWithdrawalInfoClosure : suspend () -> MBResponse<List<WithdrawalLevelBean>> {
    override suspend fun invoke(): MBResponse<List<WithdrawalLevelBean>> =
        NetServiceManager.apiService.getUserWithdrawalInfo()
}
