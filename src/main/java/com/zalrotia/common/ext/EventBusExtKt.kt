/*
 * Typed LiveEventBus lookups that use each LiveEventBusKey constant's name as the channel key; the
 * three typed variants only fix T.
 */
package com.zalrotia.common.ext

import com.jeremyliao.liveeventbus.LiveEventBus
import com.jeremyliao.liveeventbus.core.Observable

fun <T> LiveEventBusKey.get(): Observable<T> {
    return LiveEventBus.get<T>(name)
}

fun LiveEventBusKey.getBoolean(): Observable<Boolean> {
    return get()
}

fun LiveEventBusKey.getInt(): Observable<Int> {
    return get()
}

fun LiveEventBusKey.getString(): Observable<String> {
    return get()
}
