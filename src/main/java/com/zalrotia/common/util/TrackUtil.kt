package com.zalrotia.common.util

import com.alibaba.fastjson.JSON
import com.zalrotia.common.bean.AMSecondLevel
import com.xy.track.TrackManager
import org.json.JSONObject

// 二级埋点扩展函数
fun AMSecondLevel.itemClick(itemCode: String) = TrackUtil.itemClick(itemCode, this)

// 二级埋点扩展函数
fun AMSecondLevel.itemShow(itemCode: String) = TrackUtil.itemShow(itemCode, this)

// 二级埋点事件上报扩展函数
fun AMSecondLevel.postEvent(eventName: String, itemCode: String? = null) {
    with(TrackUtil.getFirstLevel(itemCode ?: "")) {
        item_attr = this@postEvent
        TrackManager.post(eventName, JSONObject(JSON.toJSONString(this)))
    }
}
