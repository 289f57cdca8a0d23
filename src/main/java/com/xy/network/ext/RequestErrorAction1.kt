/*
 * A function object that takes an XResponseThrowable and has no effect.
 */
package com.xy.network.ext

import com.xy.network.XResponseThrowable

/**
 * 网络请求普通异常处理扩展
 */
object RequestErrorAction1 : (XResponseThrowable) -> Unit {
    override fun invoke(it: XResponseThrowable) {

    }
}
