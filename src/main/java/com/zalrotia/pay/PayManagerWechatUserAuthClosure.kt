/*
 * Turns a failed WeChat auth request into authFail, copying the error message into the shared
 * AuthResult; it does nothing when no listener is set.
 */
package com.zalrotia.pay

import com.xy.network.XResponseThrowable
import com.xy.xframework.bean.AuthResult

class PayManagerWechatUserAuthClosure(
    private val authListener: IAuthListener?,
    private val authResult: AuthResult
) : Function1<XResponseThrowable, Unit> {
    override fun invoke(it: XResponseThrowable) {
        authListener?.apply {
            authResult.authMsg = it.msg
            this.authFail(authResult)
        }
    }
}
