/*
 * Answers HTTP requests from files in a cache directory instead of the network. intercept never
 * calls chain.proceed, so every request gets a locally built 200 response. For GET and POST,
 * getKey names a cache file; if that file is non-empty, its text is parsed and wrapped in an
 * XResponse with code 1. Otherwise createResponse builds an empty XResponse that still carries the
 * cached flag and the expected file path.
 */
package com.cyvozo.manager

import android.net.Uri
import com.alibaba.fastjson.JSON
import com.xy.common.ext.debugLog
import com.xy.common.ext.toJsonString
import com.xy.network.XResponse
import com.xy.xframework.base.XBaseApplication
import com.xy.xframework.extensions.getMD5
import java.io.ByteArrayOutputStream
import java.io.File
import java.nio.charset.Charset
import java.util.LinkedHashMap
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import okio.Buffer

class CacheInterceptor : Interceptor {
    /**
     * The directory is created on first use only; if it is deleted later, this property does not
     * recreate it.
     */
    private val cacheDir: File by lazy {
        File(XBaseApplication.application.cacheDir, "net_cache_m").apply {
            if (!exists()) {
                mkdirs()
            }
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (request.method == "GET" || request.method == "POST") {
            val key = getKey(request)
            if (key.isNotBlank()) {
                try {
                    val cacheFile = File(cacheDir, key)
                    if (cacheFile.exists() && cacheFile.length() > 0) {
                        synchronized(cacheFile.absolutePath) {
                            val inputStream = cacheFile.inputStream()
                            val outputStream = ByteArrayOutputStream()
                            inputStream.copyTo(outputStream)
                            inputStream.close()
                            outputStream.close()
                            debugLog("url=${request.url} key=$key cache response", "@@W")
                            // The whole file is read into memory and decoded as UTF-8, then
                            // trimmed so that its first character picks the parse branch.
                            val resultStr = outputStream.toByteArray().toString(Charsets.UTF_8).trim()
                            // A file holding [1,2] becomes a JSON array, {"a":1} becomes a JSON
                            // object, and ok stays the string ok.
                            val parseRes: Any = when {
                                resultStr.startsWith("[") -> JSON.parseArray(resultStr)
                                resultStr.startsWith("{") -> JSON.parseObject(resultStr)
                                else -> resultStr
                            }
                            val xr = XResponse<Any>()
                            xr.code = 1
                            xr.data = parseRes
                            xr.message = "Cache read success"
                            xr.mLocalCached = true
                            xr.mLocalCacheFileName = cacheFile.absolutePath
                            return createResponse(request, xr)
                        }
                    } else {
                        debugLog("url=${request.url} key=$key no cache response", "@@W")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    debugLog("url=${request.url} Exception->${e.message}", "@@W")
                }
            }
        }
        return createResponse(request, null)
    }

    private fun createResponse(request: Request, data: XResponse<Any>?): Response {
        val type = "application/x-www-form-urlencoded".toMediaTypeOrNull()
        var realData = data
        if (realData == null) {
            realData = XResponse()
            realData.mLocalCached = true
            // The path is recomputed through getKey, so for methods other than GET and POST the
            // name is empty and the path is the cache directory itself.
            realData.mLocalCacheFileName = File(cacheDir, getKey(request)).absolutePath
        }
        // A null serialization yields an empty body.
        val resultStr = realData.toJsonString() ?: ""
        return Response.Builder()
            .code(200)
            .protocol(Protocol.HTTP_1_1)
            .body(ResponseBody.create(type, resultStr))
            .message("local cache")
            .request(request)
            .build()
    }

    /**
     * 获取请求key
     * @param req Request
     * @return String
     */
    private fun getKey(req: Request): String {
        var key = ""
        when (req.method) {
            "GET" -> {
                // The hashed text is '#1.0#' followed by the full URL, so URLs that differ only in
                // their query get separate entries.
                key = ("#1.0#" + req.url.toString()).getMD5(false)
            }
            "POST" -> {
                // POST keys also hash the body text, so different bodies sent to one URL map to
                // different files. A null body text is concatenated as the word null.
                key = ("#1.0#" + req.url.toString() + "?body=" + getBodyContent(req)).getMD5(false)
            }
        }
        return key
    }

    private fun getBodyContent(request: Request): String? {
        try {
            val copy = request.body
            val buffer = Buffer()
            copy?.writeTo(buffer)
            // The body is decoded with its content type's charset, or UTF-8 if the type names
            // none. It returns null when there is no body or no content type, even though the
            // buffer was filled.
            val charset: Charset = copy?.contentType()?.charset(Charset.forName("UTF-8")) ?: return null
            return buffer.readString(charset)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    private fun getQueryParameters(request: Request): Map<String, String?>? {
        try {
            val map: LinkedHashMap<String, String?> = LinkedHashMap()
            val uri = Uri.parse(request.url.toString())
            uri.queryParameterNames.forEach { p ->
                map[p] = uri.getQueryParameter(p)
            }
            return map
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }
}
