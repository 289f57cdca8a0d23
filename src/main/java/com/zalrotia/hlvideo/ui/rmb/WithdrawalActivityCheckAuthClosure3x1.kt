/*
 * Starts Alipay simple auth through PayManager after a 100 ms delay with the given authInfo and
 * tracking bind type, and sends results to the listener.
 */
package com.zalrotia.hlvideo.ui.rmb

import com.zalrotia.pay.PayManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

//支付宝授权
class WithdrawalActivityCheckAuthClosure3x1(
	private val authInfo: String?,
	private val trackBindType: String?,
	private val authListener: WithdrawalActivityCheckAuthAuthListenerClosure
) : suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(scope: CoroutineScope) {
		delay(100)
		PayManager.startAliSimpleAuth(authInfo,trackBindType, authListener)
	}
}
