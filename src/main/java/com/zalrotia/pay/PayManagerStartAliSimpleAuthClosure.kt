/*
 * Adapts an ISimpleAuthListener to IAuthListener. Each of the four overridden callbacks first runs
 * the base implementation, then passes the same arguments to the wrapped simple listener. So
 * base-class behaviour always runs before the simple listener sees the result.
 */
package com.zalrotia.pay

import com.xy.xframework.bean.AuthResult

/**
 * 支付宝授权回调方法的简单实现，将[IAuthListener]回调中的[AuthResult]返回
 */
internal class PayManagerStartAliSimpleAuthClosure(private val simpleAuthListener: ISimpleAuthListener) : IAuthListener() {

    override fun authCancel(result: AuthResult) {
        super.authCancel(result)
        simpleAuthListener.authCancel(result)
    }

    override fun authFail(result: AuthResult) {
        super.authFail(result)
        simpleAuthListener.authFail(result)
    }

    override fun authSuccess(result: AuthResult) {
        super.authSuccess(result)
        simpleAuthListener.authSuccess(result)
    }

    override fun awakenPlat(plat: Int, webUuid: String?, awakenState: Boolean, trackData: String?) {
        super.awakenPlat(plat, webUuid, awakenState, trackData)
        simpleAuthListener.awakenPlat(plat, webUuid, awakenState, trackData)
    }
}
