/*
 * Turns a Boolean result into a call to checkBlock, made only when the result is false.
 */
package com.zalrotia.hlvideo.ui.rmb

class WithdrawalActivityInitListenerClosure4x1x1(
    private val checkBlock: () -> Unit
) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        if (!result) {
            checkBlock()
        }
    }
}
