/*
 * Suspend callback that ignores its nullable string argument and returns at once.
 */
package com.cyvozo.log

// 忽略回调结果
class XthemeFetchLogUtilsCheckIfMatchUserClosure2x1x1x1 : suspend (String?) -> Unit {
    override suspend fun invoke(p1: String?) {
    }
}
