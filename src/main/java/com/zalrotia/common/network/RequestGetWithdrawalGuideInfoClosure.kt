/*
 * Wraps the getWithdrawalGuideInfo API call as a no-argument suspend function that returns the
 * guide page data in an MBResponse.
 */
package com.zalrotia.common.network

import com.zalrotia.common.manager.NetServiceManager
import com.zalrotia.hlvideo.bean.WithdrawalGuideBean

// 我的提取：领取页信息
class RequestGetWithdrawalGuideInfoClosure : suspend () -> MBResponse<WithdrawalGuideBean> {
    override suspend fun invoke(): MBResponse<WithdrawalGuideBean> =
        NetServiceManager.apiService.getWithdrawalGuideInfo()
}
