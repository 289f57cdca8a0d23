/*
 * Emits total, then each smaller value down to 0, into a flow collector, pausing delayMillis after
 * each one. For example, total 3 yields 3, 2, 1, 0, and a negative total emits nothing.
 */
package com.zalrotia.common.util

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

// 从 total 倒数到 0，每个值发射后等待 delayMillis
class TimeUtilCountDownClosure(
    private val total: Long,
    private val delayMillis: Long
) : suspend (FlowCollector<Long>) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<Long>) {
        var current = total
        while (current >= 0) {
            collector.emit(current)
            delay(delayMillis)
            --current
        }
    }
}
