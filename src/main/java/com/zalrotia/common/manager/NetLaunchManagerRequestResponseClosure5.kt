/*
 * Singleton Function1 over ResponseThrowable that discards its argument without acting on it.
 */
package com.zalrotia.common.manager

import com.zalrotia.common.network.ResponseThrowable

object NetLaunchManagerRequestResponseClosure5 : Function1<ResponseThrowable, kotlin.Unit> {
    override fun invoke(it: ResponseThrowable) {
    }
}
