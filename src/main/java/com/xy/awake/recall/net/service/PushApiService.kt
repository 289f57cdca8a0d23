package com.xy.awake.recall.net.service

import com.alibaba.fastjson.JSONObject
import com.xy.awake.recall.net.bean.CommonResponse
import m.x.a_2
import m.x.o

interface PushApiService {
    @o("/api/push_device/save")
    suspend fun uploadPushDeivce(@a_2 jsonBody: JSONObject): CommonResponse?
}
