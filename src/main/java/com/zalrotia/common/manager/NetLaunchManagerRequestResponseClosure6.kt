/*
 * Empty zero-argument callback object; invoking it performs no work.
 */
package com.zalrotia.common.manager

object NetLaunchManagerRequestResponseClosure6 : Function0<kotlin.Unit> {
    override fun invoke() {
    }
}
