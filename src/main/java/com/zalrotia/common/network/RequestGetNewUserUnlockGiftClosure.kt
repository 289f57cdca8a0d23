/*
 * Stores an optional dialog type and, when invoked, passes it directly to the api service's new
 * user unlock gift call without wrapping it in a parameter object.
 */
package com.zalrotia.common.network

import com.zalrotia.common.manager.NetServiceManager
import com.zalrotia.hlvideo.bean.RewardNewGiftBagBean

/**
 * 获取新人礼包弹窗解锁奖励
 */
class RequestGetNewUserUnlockGiftClosure(
    private val dialogType: String?,
) : suspend () -> MBResponse<RewardNewGiftBagBean> {
    override suspend fun invoke(): MBResponse<RewardNewGiftBagBean> {
        return NetServiceManager.apiService
            .getNewUserUnlockGift(
                dialogType
            )
    }
}
