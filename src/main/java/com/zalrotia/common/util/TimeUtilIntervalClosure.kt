/*
 * Emits true into a flow collector and then waits delayMillis, repeating without end. The loop
 * stops only when the collecting coroutine is cancelled, which delay and emit observe.
 */
package com.zalrotia.common.util

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

// 无限循环，每隔 delayMillis 发射一次
class TimeUtilIntervalClosure(
    private val delayMillis: Long
) : suspend (FlowCollector<Boolean>) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<Boolean>) {
        while (true) {
            collector.emit(true)
            delay(delayMillis)
        }
    }
}
