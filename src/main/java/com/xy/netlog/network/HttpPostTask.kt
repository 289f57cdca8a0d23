package com.xy.netlog.network

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/**
 * POSTs [content] (a JSON text) to [url], with [params] added as query parameters, making up to
 * [tryTimes] attempts while the request does not get through; run it with [HttpTaskManager.execute].
 */
class HttpPostTask(
    private val url: String?,
    private val content: String,
    private val params: Map<String, String>,
    private val tryTimes: Int,
    private val callback: ResultCallback<*>
) : Runnable {

    override fun run() {
        try {
            if (url.isNullOrBlank()) {
                callback.onFailure(-1, "no url")
                return
            }
            var error: IOException? = null
            repeat(tryTimes.coerceAtLeast(1)) {
                try {
                    post(url)
                    return
                } catch (e: IOException) {
                    error = e
                }
            }
            callback.onFailure(-1, error?.toString())
        } finally {
            callback.onAfter()
        }
    }

    @Throws(IOException::class)
    private fun post(url: String) {
        val query = params.entries.joinToString("&") {
            URLEncoder.encode(it.key, "UTF-8") + "=" + URLEncoder.encode(it.value, "UTF-8")
        }
        val target = if (query.isEmpty()) url else url + (if (url.contains('?')) "&" else "?") + query
        val connection = URL(target).openConnection() as HttpURLConnection
        try {
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.useCaches = false
            connection.connectTimeout = 10_000
            connection.readTimeout = 10_000
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8")
            connection.outputStream.use { it.write(content.toByteArray(Charsets.UTF_8)) }
            val code = connection.responseCode
            val stream = if (code in 200..299) connection.inputStream else connection.errorStream
            val body = stream?.use { it.readBytes().toString(Charsets.UTF_8) }
            if (code in 200..299) deliver(callback, body) else callback.onFailure(code, body ?: connection.responseMessage)
        } finally {
            connection.disconnect()
        }
    }

    private fun <T> deliver(callback: ResultCallback<T>, body: String?) {
        callback.onResponse(callback.onParseResponse(body))
    }
}
