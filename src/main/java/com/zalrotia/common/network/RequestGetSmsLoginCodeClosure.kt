/*
 * Requests an SMS login code for the stored phone number, and a null phone is passed straight to
 * the API call.
 */
package com.zalrotia.common.network

import com.zalrotia.common.manager.NetServiceManager

/**
 * desc   :获取验证码
 */
class RequestGetSmsLoginCodeClosure(private val phone: String?) : suspend () -> MBResponse<Any> {
    override suspend fun invoke(): MBResponse<Any> {
        return NetServiceManager.apiService.getSmsLoginCode(phone)
    }
}
