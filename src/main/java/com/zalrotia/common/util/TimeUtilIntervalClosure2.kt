/*
 * Ignores each emitted Boolean and calls onInterval once per value, if onInterval is set.
 */
package com.zalrotia.common.util

class TimeUtilIntervalClosure2(
    private val onInterval: (() -> Unit)?
) : suspend (Boolean) -> Unit {
    override suspend operator fun invoke(value: Boolean) {
        onInterval?.invoke()
    }
}
