/*
 * Auth listener that runs the base IAuthListener handling for awaken, success, cancel and failure,
 * then forwards each call unchanged to the caller's ISimpleAuthListener.
 */
package com.zalrotia.pay

import com.xy.xframework.bean.AuthResult

/**
 * 需要传入用户授权回调 简单的用户授权回调的实现类
 *  XApp外部使用
 */


class PayManagerStartWxSimpleAuthClosure(private val simpleAuthListener: ISimpleAuthListener) :
    IAuthListener() {
    /**
     * Track data passes through untouched, so the caller sees the same values as the base
     * listener.
     */
    override fun awakenPlat(plat: Int, webUuid: String?, awakenState: Boolean, trackData: String?) {
        super.awakenPlat(plat, webUuid, awakenState, trackData)
        simpleAuthListener.awakenPlat(plat, webUuid, awakenState, trackData)
    }

    override fun authSuccess(result: AuthResult) {
        super.authSuccess(result)
        simpleAuthListener.authSuccess(result)
    }

    override fun authCancel(result: AuthResult) {
        super.authCancel(result)
        simpleAuthListener.authCancel(result)
    }

    override fun authFail(result: AuthResult) {
        super.authFail(result)
        simpleAuthListener.authFail(result)
    }
}
