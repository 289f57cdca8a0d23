/*
 * Authorization callback whose default methods set a state and message on an AuthResult, then post
 * it to the "PayAuthLiveData" event key, so observers of that key see every outcome. awakenPlat is
 * the one method that builds a fresh AuthResult instead of taking the caller's. A subclass that
 * overrides a method without calling super stops that post.
 */
package com.zalrotia.pay

import com.jeremyliao.liveeventbus.LiveEventBus
import com.xy.common.ext.debugLog
import com.xy.xframework.bean.AuthResult
import com.xy.xframework.bean.AuthState

/**
 *
 * 授权 - 通知回调
 */
abstract class IAuthListener {

    //授权成功
    open fun authSuccess(authResult: AuthResult) {
        // The caller's AuthResult is changed in place before posting, so the object the caller
        // still holds carries the new state.
        authResult.authState = AuthState.AUTH_SUCCESS
        authResult.isSuccess = true
        authResult.authMsg = "auth success"
        "aliAuth : authSuccess = $authResult , trackData = ${authResult.trackData}".debugLog("XPay")
        LiveEventBus.get("PayAuthLiveData", AuthResult::class.java)
            .post(authResult)
    }

    //授权失败
    open fun authFail(authResult: AuthResult) {
        // Unlike authSuccess, isSuccess and authMsg are left as the caller set them, so the
        // caller's failure message reaches observers.
        authResult.authState = AuthState.AUTH_FAIL
        "aliAuth : authFail = ${authResult.authMsg}, trackData = ${authResult.trackData}".debugLog("XPay")
        LiveEventBus
            .get("PayAuthLiveData", AuthResult::class.java)
            .post(authResult)
    }

    //取消授权
    open fun authCancel(authResult: AuthResult) {
        "aliAuth : authCancel, trackData = ${authResult.trackData}".debugLog("XPay")
        authResult.authState = AuthState.AUTH_CANCEL
        authResult.authMsg = "auth cancel"
        LiveEventBus
            .get("PayAuthLiveData", AuthResult::class.java)
            .post(authResult)
    }

    //授权唤起平台 :支付宝或者微信
    open fun awakenPlat(plat: Int, webUuid: String? = null, awakenState: Boolean, trackData: String? = null) {
        "plat : ${if (plat == 1) "微信" else "支付宝"} , awakenState = $awakenState , trackData = $trackData".debugLog("XPay")
        // Only the uuid and trackData are copied into the event; plat and awakenState reach the
        // log line alone.
        LiveEventBus.get("PayAuthLiveData", AuthResult::class.java)
            .post(AuthResult().apply {
                authState = AuthState.AWAKEN_PLAT
                authMsg = "awaken plat"
                this.webViewUuid = webUuid
                this.trackData = trackData
            })
    }
}
