/*
 * A function object taking no arguments; invoking it has no effect.
 */
package com.xy.network.ext

object RequestCompleteAction1 : () -> Unit {
    override fun invoke() {

    }
}
