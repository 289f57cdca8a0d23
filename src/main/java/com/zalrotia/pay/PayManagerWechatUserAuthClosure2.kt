/*
 * Reports WeChat auth success with the given AuthResult, ignoring the string result; it is skipped
 * when the listener is null.
 */
package com.zalrotia.pay

import com.xy.xframework.bean.AuthResult

class PayManagerWechatUserAuthClosure2(
    private val authListener: IAuthListener?,
    private val authResult: AuthResult) : suspend (String?) -> Unit {

    override suspend operator fun invoke(result: String?) {
        authListener?.apply {
            this.authSuccess(authResult)
        }
    }
}
