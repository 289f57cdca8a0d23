package com.xy.awake.recall.net.service

import com.alibaba.fastjson.JSONObject
import m.x.a_2
import m.x.o

interface EventApiService {
    @o("/recall")
    suspend fun uploadEvent(@a_2 jsonBody: JSONObject)
}
