/*
 * A function object taking an XResponseThrowable, whose invoke has no effect.
 */
package com.xy.network.ext

import com.xy.network.XResponseThrowable

/**
 * 网络请求带返回值的异常处理扩展
 */
object XRequestResponseErrorAction1 : (XResponseThrowable) -> Unit {
    override fun invoke(it: XResponseThrowable) {

    }
}
