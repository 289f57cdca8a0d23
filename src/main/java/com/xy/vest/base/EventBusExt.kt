/*
 * Looks up a LiveEventBus channel by the enum constant's name, typed by the caller; shortcuts fix
 * Boolean, Int or String.
 */
package com.xy.vest.base

import com.jeremyliao.liveeventbus.LiveEventBus
import com.jeremyliao.liveeventbus.core.Observable

fun <T> LiveEventBusKey.get(): Observable<T> {
    //通过key是值拿到对应泛型的Observable<T>
    return LiveEventBus.get(name)
}

fun LiveEventBusKey.getBoolean(): Observable<Boolean> = get()
fun LiveEventBusKey.getInt(): Observable<Int> = get()
fun LiveEventBusKey.getString(): Observable<String> = get()
