/*
 * Starts WeChat simple auth through PayManager after a 100 ms delay, passing the tracking bind
 * type and sending results to the given listener.
 */
package com.zalrotia.hlvideo.ui.rmb

import com.zalrotia.pay.PayManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

//微信授权
class WithdrawalActivityCheckAuthClosure(
	private val trackBindType: String?,
	private val authListener: WithdrawalActivityCheckAuthAuthListenerClosure
) : suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(scope: CoroutineScope) {
		delay(100)
		PayManager.startWxSimpleAuth("YOUR_WX_APP_ID", trackBindType, authListener)
	}
}
