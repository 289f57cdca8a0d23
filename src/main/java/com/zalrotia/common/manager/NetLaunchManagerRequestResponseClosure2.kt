/*
 * Callback object that takes a ResponseThrowable and ignores it; invoking it has no effect.
 */
package com.zalrotia.common.manager

import com.zalrotia.common.network.ResponseThrowable

object NetLaunchManagerRequestResponseClosure2 : Function1<ResponseThrowable, kotlin.Unit> {
    override fun invoke(it: ResponseThrowable) {
    }
}
