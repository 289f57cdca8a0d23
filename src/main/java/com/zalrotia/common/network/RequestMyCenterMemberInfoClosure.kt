/*
 * Wraps the myCenterMemberInfo API call as a no-argument suspend function that returns
 * MemberInfoBean in an MBResponse.
 */
package com.zalrotia.common.network

import com.zalrotia.common.bean.MemberInfoBean
import com.zalrotia.common.manager.NetServiceManager

//我的中心选择会员
class RequestMyCenterMemberInfoClosure : suspend () -> MBResponse<MemberInfoBean> {
    override suspend fun invoke(): MBResponse<MemberInfoBean> = NetServiceManager.apiService.myCenterMemberInfo()
}
