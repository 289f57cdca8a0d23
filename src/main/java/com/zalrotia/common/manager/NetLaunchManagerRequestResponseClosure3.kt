/*
 * Stateless zero-argument callback; calling it has no effect and returns Unit.
 */
package com.zalrotia.common.manager

object NetLaunchManagerRequestResponseClosure3 : Function0<kotlin.Unit> {
    override fun invoke() {
    }
}
