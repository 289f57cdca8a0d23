/*
 * Ignores the Boolean result and runs the optional callback, if there is one.
 */
package com.zalrotia.common.ad

class AdManagerShowInsertAdForUnlockDramaClosure2(val callback: (() -> Unit)?) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        callback?.invoke()
    }
}
