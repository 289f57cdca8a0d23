/*
 * An exception that carries a response code and message, passing msg and e to Exception.
 */
package com.xy.network

import androidx.annotation.Keep

@Keep
data class XResponseThrowable(
    var code: Int? = null,
    var msg: String? = null,
    var handlered: Boolean = false,
    var e: Throwable? = null
) : Exception(msg, e) {
    var response: Any? = null
}
