/*
 * A no-argument function object whose invoke has no effect when called.
 */
package com.xy.network.ext

object XRequestResponseCompleteAction1:()->Unit {
    override fun invoke() {

    }
}
