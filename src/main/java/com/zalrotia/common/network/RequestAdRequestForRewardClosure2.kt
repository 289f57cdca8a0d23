/*
 * Wraps a reward-ad request as a suspend function object; invoking it passes the held map
 * unchanged to adRequestForReward.
 */
package com.zalrotia.common.network

import com.zalrotia.common.bean.OrderPreBean
import com.zalrotia.common.manager.NetServiceManager

class RequestAdRequestForRewardClosure2(
    private val map:HashMap<String,String?>
) : suspend () -> MBResponse<OrderPreBean> {
    override suspend fun invoke():MBResponse<OrderPreBean>{
       return  NetServiceManager.apiService.adRequestForReward(map)
    }
}
