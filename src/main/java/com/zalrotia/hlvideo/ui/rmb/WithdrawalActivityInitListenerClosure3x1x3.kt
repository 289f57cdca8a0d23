/*
 * Wraps checkBlock as a plain callback that runs it each time it is invoked.
 */
package com.zalrotia.hlvideo.ui.rmb

class WithdrawalActivityInitListenerClosure3x1x3(
	private val checkBlock: () -> Unit,
) : () -> Unit {
	override fun invoke() {
		checkBlock()
	}
}
