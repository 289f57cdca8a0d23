/*
 * Retries failed HTTP calls in an OkHttp chain. After a non-successful response, it closes that
 * response, re-signs the original request with a fresh nonce and timestamp, and proceeds again
 * until the call succeeds or the retry limit is reached. The signature is HeadInterceptor.getSign
 * plus the app secret, passed through getMD5.
 */
package com.zalrotia.common.network

import com.zalrotia.common.manager.AppManager
import com.zalrotia.common.manager.DataStoreManager
import com.xy.common.base.XBaseConfig
import com.xy.xframework.extensions.getMD5
import okhttp3.Interceptor
import okhttp3.Response
import java.util.UUID

class RetryInterceptor(var maxRetry: Int = 3, var retryNum: Int = 0 ) :  Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {

        val request =  chain.request()
        // Each intercept call counts from the field's value, which is never changed here. With the
        // defaults (0 and 3), this gives up to 3 retries, or 4 attempts in all.
        var retryNum = this.retryNum
        var response = chain.proceed(request)

        while (!response.isSuccessful && retryNum < maxRetry){
            // The failed response is closed before the next proceed so that its body is released.
            retryNum++
            response.close()

            var channel=DataStoreManager.customTrackChannel

            // If the stored custom channel is blank, the track channel is used, then the app
            // channel, then an empty string.
            if (channel.isBlank()){
                channel = if (null != XBaseConfig.trackChannel
                    && !XBaseConfig.trackChannel.isNullOrBlank()) {
                    XBaseConfig.trackChannel ?: ""
                } else {
                    XBaseConfig.appChannel ?: ""
                }
            }

            // Re-sign the retried request with a fresh nonce and timestamp
            val headers = request.headers
            val uuid = UUID.randomUUID().toString()
            val nonce = uuid
            val timestamp = System.currentTimeMillis().toString()
            // The deviceId comes from the original request's headers.
            val sign =
                HeadInterceptor.getSign(request, nonce, timestamp, headers["deviceId"], channel) + AppManager.appSecret
            val md5 = sign.getMD5(true)

            // The original headers are kept, and only timestamp, nonce and sign are replaced.
            val newRequest = request.newBuilder()
                .headers(headers)
                .header("timestamp", timestamp)
                .header("nonce", nonce)
                .header("sign", md5)
                .build()
            response = chain.proceed(newRequest)

        }

        // When every retry fails, the last unsuccessful response is returned and no exception is
        // thrown.
        return  response

    }
}
