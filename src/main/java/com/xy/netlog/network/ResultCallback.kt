package com.xy.netlog.network

/**
 * Result of an [HttpPostTask]: the raw answer is parsed by [onParseResponse] and handed to
 * [onResponse] on success (HTTP 2xx), otherwise [onFailure] gets the HTTP code (or -1 when the
 * request did not get through); [onAfter] follows either way.
 */
abstract class ResultCallback<T> {
    abstract fun onParseResponse(result: String?): T

    abstract fun onResponse(response: T)

    abstract fun onFailure(code: Int, errorMessage: String?)

    abstract fun onAfter()
}
