/*
 * Performs SMS login: invoking it builds a JSON body from the phone and verification code and
 * returns the login token response from smsLogin.
 */
package com.zalrotia.common.network

import com.alibaba.fastjson.JSONObject
import com.zalrotia.common.bean.UserLoginTokenBean
import com.zalrotia.common.manager.NetServiceManager

class RequestDoLoginBySmsClosure(private val phone:String?,private val code:String?) :
    suspend () -> MBResponse<UserLoginTokenBean> {
    override suspend fun invoke():MBResponse<UserLoginTokenBean>{
        val json = JSONObject()
        json["phone"] = phone
        json["verifyCode"] = code
        return NetServiceManager.apiService.smsLogin(json)
    }
}
