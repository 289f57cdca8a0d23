/*
 * Singleton Function0 with an empty invoke, so calls to it change nothing.
 */
package com.zalrotia.common.manager

object NetLaunchManagerRequestResponseClosure4 : Function0<kotlin.Unit> {
    override fun invoke() {
    }
}
