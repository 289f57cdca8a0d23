/*
 * Authorization callback whose default methods only write a debug line with the web view uuid.
 * Unlike IAuthListener, it changes no AuthResult and posts no event, so a subclass overrides just
 * the outcomes it needs.
 */
package com.zalrotia.pay

import com.xy.common.ext.debugLog
import com.xy.xframework.bean.AuthResult

/**
 * Abstract, yet no member is abstract, so an empty anonymous subclass is valid.
 */
abstract class ISimpleAuthListener {
    /**
     * 授权成功
     */
    open fun authSuccess(authResult: AuthResult) {
        "ISimpleAuthListener uuid = ${authResult.webViewUuid}, 收到 AUTH_SUCCESS".debugLog("XPay")
    }

    /**
     * 授权失败
     */
    open fun authFail(authResult: AuthResult) {
        "ISimpleAuthListener uuid = ${authResult.webViewUuid}, 收到 AuthFail, msg = ${authResult.authMsg},trackData = ${authResult.trackData}".debugLog("XPay")
    }

    /**
     * 取消授权
     */
    open fun authCancel(authResult: AuthResult) {
        "ISimpleAuthListener uuid = ${authResult.webViewUuid}, 收到 AUTH_CANCEL".debugLog("XPay")
    }

    /**
     * 授权唤起平台(支付宝或者微信)
     */
    open fun awakenPlat(plat: Int, webUuid: String? = null, awakenState: Boolean, trackData: String? = null) {
        "ISimpleAuthListener uuid = $webUuid, 收到 Auth AWAKEN_PLAT ,trackData = $trackData".debugLog("XPay")
    }
}
