package com.xy.vest.base

import com.jeremyliao.liveeventbus.LiveEventBus
import com.jeremyliao.liveeventbus.core.Observable

/** 以字符串为键的布尔值事件 */
val String.boolean: Observable<Boolean>
    get() = LiveEventBus.get(this)

/** 以键名取布尔值事件, 与 [getBoolean] 同一个事件 */
val LiveEventBusKey.boolean: Observable<Boolean>
    get() = name.boolean
