/*
 * Passes the outcome of an auth flow back to the web page that started it. Each callback first
 * runs the ISimpleAuthListener base method, then, if webEvent still holds a webFragment, calls
 * authResult with the stored webViewUuid and a status tag, or calls awakeAuthWait when a
 * third-party app is woken.
 */
package com.zalrotia.common.manager

import com.zalrotia.pay.ISimpleAuthListener
import com.xy.xframework.bean.AuthResult
import com.xy.xframework.bean.WebEvent

class WebEventManagerAuthAuthListenerClosure(val webEvent: WebEvent) : ISimpleAuthListener() {
    /**
     * 成功
     */
    override fun authSuccess(
        result: AuthResult,
    ) {
        super.authSuccess(result)
        // The result is marked successful and its message replaced only after the base callback
        // has seen it unchanged.
        result.isSuccess = true
        result.authMsg = "auth success"
        webEvent.webFragment?.authResult(webEvent.webViewUuid, "AuthSuccess", result)
    }


    /**
     * 授权失败
     */
    override fun authFail(result: AuthResult) {
        super.authFail(result)
        // Unlike the success and cancel paths, the failure result is passed on with its message
        // untouched.
        webEvent.webFragment?.authResult(webEvent.webViewUuid, "AuthFail", result)
    }

    override fun authCancel(result: AuthResult) {
        super.authCancel(result)
        result.authMsg = "auth cancel"
        webEvent.webFragment?.authResult(webEvent.webViewUuid, "AuthCancel", result)


    }

    /**
     * 唤醒第三方app
     */
    override fun awakenPlat(
        plat: Int,
        webUuid: String?,
        awakenState: Boolean,
        trackData: String?,
    ) {
        super.awakenPlat(plat, webUuid, awakenState, trackData)

        webEvent.webFragment?.awakeAuthWait(trackData)
    }
}
