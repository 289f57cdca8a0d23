/*
 * Adds a common set of headers to every outgoing OkHttp request and signs each one. intercept
 * builds the header map through commonHead, which reads app config, device, user and
 * install-tracking state. commonHead then calls getSign, which joins the signed fields, URL query
 * parameters and JSON body fields into a sorted key=value string; that string is hashed with the
 * app secret appended. Header values that OkHttp rejects are retried with only tab and printable
 * ASCII kept. Last, addRemoteParam may append an extend_param query parameter for the current
 * activity before the request proceeds.
 */
package com.zalrotia.common.network

import android.net.Uri
import android.util.Log

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.zalrotia.common.manager.AppManager
import com.zalrotia.common.manager.DataStoreManager
import com.zalrotia.common.manager.RouterManager
import com.zalrotia.common.manager.UserManager
import com.zalrotia.xadv4.bean.AdPlatformForCombine
import com.cyvozo.store.XThemeDataStoreManager
import com.xy.common.base.XBaseConfig
import com.xy.common.device.DeviceInfo
import com.xy.common.ext.debugLog
import com.xy.trackInstall.TrackInstallDataStoreManager
import com.xy.xframework.extensions.getMD5
import com.xy.xframework.lifecycle.ActivityManager

import java.io.IOException
import java.nio.charset.Charset
import java.util.Arrays
import java.util.TreeMap
import java.util.UUID

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

import okio.Buffer

class HeadInterceptor : Interceptor {
    /**
     * Filled on the first commonHead call, so DeviceInfo.deviceId is read once per interceptor
     * instance; while the value stays null, the lookup repeats on each request.
     */
    var deviceId: String? = null
    var trackChannel: String = ""

    /**
     * 动态添加公共参数
     * @param request Request
     * @return Map<String, String>
     */
    private fun commonHead(request: Request): Map<String, String> {
        // Nullable config values fall back to empty strings rather than being left out, so every
        // key below except sign2 is always present.
        val headMap = mutableMapOf<String, String>()

        val config = XBaseConfig
        headMap["appKey"] = config.appKey ?: ""
        headMap["appPackage"] = config.appPackage
        headMap["appVersion"] = config.appVersion
        headMap["clientChannel"] = config.appChannel ?: ""
        headMap["ab-exp"] = config.abExp ?: ""
        headMap["ab-isol"] = config.abIsol ?: ""
        headMap["platform"] = "android"
        headMap["adPlatformType"] = AdPlatformForCombine.GRO.simpleName

        headMap["user_agent"] = DeviceInfo.userAgent
        headMap["clientSystemVersion"] = DeviceInfo.osVersion
        headMap["clientModel"] = DeviceInfo.model
        headMap["clientCurrentPage"] = AppManager.activityPageCode
        headMap["clientLastPage"] = RouterManager.lastPageCode ?: ""

        if (deviceId == null) {
            deviceId = DeviceInfo.deviceId
        }
        headMap["deviceId"] = deviceId ?: ""

        // Logged-out users send the literal token anonymous; getSign applies the same rule, so the
        // header and the signed value match.
        headMap["uaToken"] = if (UserManager.isLogin) UserManager.userToken else "anonymous"
        headMap["uaUserId"] = UserManager.userID

        val trackInstallDataStoreManager = TrackInstallDataStoreManager
        headMap["mapingFlag"] = if (trackInstallDataStoreManager.trackSuccess) "1" else "0"
        headMap["adPlatform"] = trackInstallDataStoreManager.trackAdPlatform
        headMap["advertiserId"] = trackInstallDataStoreManager.trackAdvertiserId
        headMap["adCampaignId"] = trackInstallDataStoreManager.trackAdCampaignId
        headMap["adCreativeId"] = trackInstallDataStoreManager.trackAdCreativeId

        // 自定义追踪渠道
        var trackChannel = DataStoreManager.customTrackChannel
        if (trackChannel.isBlank()) {
            val cc = config.trackChannel
            trackChannel = if (cc.isNullOrBlank()) {
                config.appChannel ?: ""
            } else {
                config.trackChannel ?: ""
            }
        }
        headMap["channel"] = trackChannel

        // Each request gets a fresh nonce and a millisecond timestamp; both are sent as headers
        // and also fed into the signature, so the two agree.
        val nonce = UUID.randomUUID().toString()
        val timestamp = System.currentTimeMillis().toString()
        headMap["timestamp"] = timestamp
        headMap["nonce"] = nonce

        val sign = getSign(request, nonce, timestamp, deviceId, trackChannel)
        // The sign header is the hash of the joined string with appSecret appended, e.g. the hash
        // of appKey=k&nonce=n followed by the secret.
        val md5Sign = (sign + AppManager.appSecret).getMD5(true)
        headMap["sign"] = md5Sign

        // Only an exact path match gets sign2, which hashes the joined string without the secret;
        // a trailing slash or any other path gets none.
        val path = request.url.toUri().path // apiclient/addt/zcoll
        if (path == "/apiclient/addt/zcoll") {
            debugLog("path = $path", "HeadInterceptor")
            headMap["sign2"] = sign.getMD5(true)
        }

        return headMap
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        request.url.toUri()
        // Headers are built from the original request, so the signature covers its URL and body as
        // they were before addRemoteParam may change the URL.
        val headers = commonHead(request)
        val requestBuilder = request.newBuilder()
        // 添加公共参数到header
        for (key in headers.keys) {
            headers[key]?.let {
                try {
                    // OkHttp throws on header values containing characters outside tab and
                    // printable ASCII, which sends control to the catch below.
                    requestBuilder.addHeader(key, it)
                } catch (e: Exception) {
                    e.printStackTrace()
                    // 过滤掉header中不允许的字符，保留制表符和可见ASCII字符
                    val filterStr = StringBuilder(it.length)
                    for (c in it) {
                        if (c == '\t' || (c >= ' ' && c < '\u007f')) {
                            filterStr.append(c)
                        }
                    }
                    if (filterStr.isNotBlank()) {
                        requestBuilder.addHeader(key, filterStr.toString())
                    }
                }
            }
        }

        // Runs after signing, so an added extend_param is not part of the sign computed above.
        addRemoteParam(request, requestBuilder)

        return chain.proceed(requestBuilder.build())
    }

    // 添加远程参数
    private fun addRemoteParam(request: Request, requestNew: Request.Builder) {

        try {
            // With no current activity, nothing is added. The stored value is looked up by the
            // activity's simple class name, and an extend_param already in the URL is neither
            // overwritten nor duplicated.
            ActivityManager.currentActivity?.apply {
                val activityName = this.javaClass.simpleName
                val extendParam = XThemeDataStoreManager.readExtendParam(activityName)
                if (extendParam.isNullOrEmpty() || null != request.url.queryParameter("extend_param")) {
                    Log.d("RemoteParamManager", "uri = ${request.url}")
                } else {
                    // Swaps the builder's URL for the original URL plus the new parameter; the
                    // headers added earlier are kept.
                    val uri = request.url.newBuilder().addQueryParameter("extend_param", extendParam).build()
                    requestNew.url(uri)
                    Log.d("RemoteParamManager", "uri = $uri")
                }
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    companion object {
        /**
         * Copies the body into a buffer and decodes it with the content type's charset, or with
         * UTF-8 when the type names none. Returns null when there is no body, no content type, or
         * when writing fails.
         */
        private fun getBodyContent(request: Request): String? {
            try {
                val requestBody = request.body
                val buffer = Buffer()
                requestBody?.writeTo(buffer)
                val charset = requestBody?.contentType()?.charset(Charset.forName("UTF-8"))
                if (charset != null) {
                    return buffer.readString(charset)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return null
        }

        // 获取url请求参数
        private fun getQueryParameters(request: Request): MutableMap<String, String?>? {
            try {
                val paramMap = mutableMapOf<String, String?>()
                // Re-parses the URL with Android's Uri; for a name repeated in the query,
                // getQueryParameter yields only its first value, decoded.
                val uri: Uri = Uri.parse(request.url.toString())
                //得到请求参数名
                val queryParameterNames = uri.queryParameterNames
                //遍历循环，得到对应请求参数名的值
                for (paramName in queryParameterNames) {
                    val paramValue = uri.getQueryParameter(paramName)
                    //设置对应的key 和 value
                    paramMap[paramName] = paramValue
                }

                return paramMap
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return null
        }

        /**
         * 获取签名
         * 需要签名的有：
         * 1. header里面的公共参数
         * 2. url中的请求参数
         * 3. body中的json参数
         * @param request Request
         * @param random String
         * @param time String
         * @return String
         */
        fun getSign(request: Request, random: String, time: String, deviceId: String?, trackChannel: String): String {
            // The TreeMap keeps keys in natural String order, and a later write to the same key
            // overwrites the earlier one. Header fields go in first, then query parameters, then
            // body fields.
            val map = TreeMap<String, Any?>()
            map["appKey"] = XBaseConfig.appKey ?: ""
            map["appPackage"] = XBaseConfig.appPackage
            map["appVersion"] = XBaseConfig.appVersion ?: ""
            map["deviceId"] = deviceId ?: ""
            map["platform"] = "android"
            map["clientChannel"] = XBaseConfig.appChannel ?: ""
            map["uaToken"] = if (UserManager.isLogin) UserManager.userToken else "anonymous"
            map["uaUserId"] = UserManager.userID
            map["channel"] = if (trackChannel.isBlank()) (XBaseConfig.appChannel ?: "") else trackChannel
            map["nonce"] = random
            map["timestamp"] = time

            getQueryParameters(request)?.let { _map ->
                if (_map.isNotEmpty()) {
                    for (entry in _map.entries) {
                        // Query parameters with a null value are skipped rather than signed.
                        entry.value?.let { v -> map[entry.key] = v }
                    }
                }
            }

            getBodyContent(request)?.let {
                if (it.isNotEmpty()) {
                    // Only a body that parses as a JSON object contributes; a blank body or any
                    // other text adds nothing.
                    val msgBodyMap = try {
                        if (it.isNotBlank()) {
                            JSON.parseObject(it, object : TypeReference<Map<String, Any>>() {})
                        } else {
                            null
                        }
                    } catch (e: Exception) {
                        null
                    }
                    msgBodyMap?.apply {
                        for (entry in this.entries) {
                            // Each value is later appended through its toString form, so nested
                            // objects and arrays are signed as their fastjson text.
                            map[entry.key] = entry.value
                            Log.d("getBodyContent", "key = ${entry.key}, value =  ${entry.value}")
                        }
                    }
                }
            }

            val keyList = map.keys
            val keyArray = keyList.toTypedArray() // 将key放进数组
            Arrays.sort(keyArray) // 对数组进行从小到大排序
            val sb = StringBuilder()
            for (i in keyArray.indices) { // 遍历排好序的数组，以key取出map中的值并拼接成字符串
                // An entry with a null value is left out entirely, key included.
                if (map[keyArray[i]] != null) {
                    sb.append(keyArray[i]).append("=").append(map[keyArray[i]]).append("&")
                }
            }
            val result = sb.toString()
            // Drops the trailing &, so appKey=k and nonce=n give appKey=k&nonce=n. The nonce and
            // timestamp are never null, so the builder is never empty here.
            return result.substring(0, sb.length - 1) // 去掉最后一个&
        }
    }
}
