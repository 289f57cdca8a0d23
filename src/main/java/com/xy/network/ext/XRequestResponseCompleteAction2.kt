/*
 * A no-argument function object; calling invoke does nothing with no side effects.
 */
package com.xy.network.ext

object XRequestResponseCompleteAction2 : () -> Unit {
    override fun invoke() {

    }
}
