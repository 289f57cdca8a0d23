/*
 * Zero-argument callback object whose invoke does nothing and returns Unit.
 */
package com.zalrotia.common.manager

object NetLaunchManagerRequestResponseClosure : Function0<kotlin.Unit> {
    override fun invoke() {
    }
}
