/*
 * Runs checkBlock only when the bind result is false, and does nothing on success.
 */
package com.zalrotia.hlvideo.ui.rmb

class WithdrawalActivityInitListenerClosure3x1x1(private val checkBlock: () -> Unit) : (Boolean) -> Unit {
	override fun invoke(isSuccess: Boolean) {
		if(!isSuccess){
			checkBlock()
		}
	}
}
