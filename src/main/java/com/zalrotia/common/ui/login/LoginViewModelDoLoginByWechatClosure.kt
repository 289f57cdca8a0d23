/*
 * Singleton error callback that passes a ResponseThrowable's message to o.i only when handlered is
 * false.
 */
package com.zalrotia.common.ui.login

import com.zalrotia.common.network.ResponseThrowable
import f.k.a.o

object LoginViewModelDoLoginByWechatClosure : (ResponseThrowable) -> Unit {
    override fun invoke(it: ResponseThrowable) {
        if (!it.handlered) {
            o.i(it.message)
        }
    }

}
