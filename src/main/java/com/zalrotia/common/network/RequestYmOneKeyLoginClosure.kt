/*
 * Wraps the one-key login endpoint. Invoking the instance sends the given token under the
 * "umToken" key and returns the login token response.
 */
package com.zalrotia.common.network

import com.alibaba.fastjson.JSONObject
import com.zalrotia.common.bean.UserLoginTokenBean
import com.zalrotia.common.manager.NetServiceManager

class RequestYmOneKeyLoginClosure(private val token: String) : suspend () -> MBResponse<UserLoginTokenBean> {

    override suspend fun invoke(): MBResponse<UserLoginTokenBean> =
        NetServiceManager.apiService.ymOneKeyLogin(JSONObject().apply { put("umToken", token) })
}
