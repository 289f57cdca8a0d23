/*
 * Suspend callback that ignores its string and reports the captured AuthResult as success, if a
 * listener exists.
 */
package com.zalrotia.pay

import com.xy.xframework.bean.AuthResult

internal class PayManagerAlipayUserAuthClosure2(
    private val authListener: IAuthListener?,
    private val authResult: AuthResult,
) : suspend (String?) -> Unit {

    override suspend fun invoke(value: String?) {
        authListener?.authSuccess(authResult)
    }
}
