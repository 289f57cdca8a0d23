package com.xy.network

import androidx.annotation.Keep
import com.alibaba.fastjson.support.retrofit.Retrofit2ConverterFactory
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * 一个域名对应的 Retrofit: 先加拦截器, 再创建接口
 * String 等基本类型的返回直接给出响应体, 其他类型由 fastjson 解析
 */
@Keep
class RetrofitClient(val baseUrl: String, val tag: String) {

    private val interceptors = ArrayList<Interceptor>()

    private var retrofit: Retrofit? = null

    @Synchronized
    fun addInterceptor(interceptor: Interceptor): RetrofitClient {
        interceptors.add(interceptor)
        retrofit = null
        return this
    }

    @Synchronized
    fun <T> createService(service: Class<T>): T {
        val current = retrofit ?: Retrofit.Builder()
            .baseUrl(if (baseUrl.endsWith("/")) baseUrl else "$baseUrl/")
            .client(OkHttpClient.Builder().apply {
                connectTimeout(15, TimeUnit.SECONDS)
                readTimeout(20, TimeUnit.SECONDS)
                writeTimeout(20, TimeUnit.SECONDS)
                interceptors.forEach { addInterceptor(it) }
            }.build())
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(Retrofit2ConverterFactory.create())
            .build()
        retrofit = current
        return current.create(service)
    }
}
