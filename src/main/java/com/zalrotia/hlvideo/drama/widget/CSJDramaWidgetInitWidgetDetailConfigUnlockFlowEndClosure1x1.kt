package com.zalrotia.hlvideo.drama.widget

/**
 * Suspend function object that ignores its argument, usable wherever a suspend (Any?) -> Unit is
 * expected.
 */
class CSJDramaWidgetInitWidgetDetailConfigUnlockFlowEndClosure1x1 : suspend (Any?) -> Unit {
    // Does nothing with the received value.
    override suspend fun invoke(value: Any?) = Unit
}
