/*
 * Retrofit call that posts push device data as JSON and returns the parsed common response.
 */
package com.xy.awake.recall.net.service

import com.alibaba.fastjson.JSONObject
import com.xy.awake.recall.net.bean.CommonResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface PushApiService {
    @POST("/api/push_device/save")
    suspend fun uploadPushDeivce(@Body jsonBody: JSONObject): CommonResponse?
}
