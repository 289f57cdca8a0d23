/*
 * Suspend function object for WeChat login; its map of non-null strings goes as given to
 * doLoginByWechat, which returns a login token response.
 */
package com.zalrotia.common.network

import com.zalrotia.common.bean.UserLoginTokenBean
import com.zalrotia.common.manager.NetServiceManager

class RequestDoLoginByWechatClosure(private val map: HashMap<String,String>) :
    suspend () -> MBResponse<UserLoginTokenBean> {
    override suspend fun invoke(): MBResponse<UserLoginTokenBean> {
        return NetServiceManager.apiService.doLoginByWechat(map)
    }
}
