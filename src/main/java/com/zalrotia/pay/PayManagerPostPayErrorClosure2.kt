/*
 * Suspend callback that takes a nullable string and does nothing.
 */
package com.zalrotia.pay

internal class PayManagerPostPayErrorClosure2 : suspend (String?) -> Unit {

    override suspend fun invoke(value: String?) {
        //TODO 异常上报
    }
}
