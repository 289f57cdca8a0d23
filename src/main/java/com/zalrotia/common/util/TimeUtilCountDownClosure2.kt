/*
 * Routes each countdown value: 0 calls onFinish and any other value calls onTick with that value.
 * A null callback makes its case do nothing.
 */
package com.zalrotia.common.util

// 倒数到 0 时回调 onFinish，否则回调 onTick
class TimeUtilCountDownClosure2(
    private val onFinish: (() -> Unit)?,
    private val onTick: ((Long) -> Unit)?
) : suspend (Long) -> Unit {
    override suspend operator fun invoke(value: Long) {
        if (value == 0L) {
            onFinish?.invoke()
        } else {
            onTick?.invoke(value)
        }
    }

}
