/*
 * Mutable holder for the client's identifiers and custom properties, passed into initSdk or
 * setKeyConst. Ids default to empty strings, and properties default to an empty map.
 */
package com.xy.awake.recall.consts

import androidx.annotation.Keep

/**
 * 描述:接入SDK的客户端所拥有的唯一识别码,请传递唯一数据
 */
@Keep
class KeyConst {
    var DEVICE_ID: String? = ""

    var USER_ID: String? = ""       // 选填
    var DISTINCT_ID: String? = ""  //埋点用户 必须传

    var CUSTOM_PROPERTIES: MutableMap<String, String>? =
        LinkedHashMap()                                             //  自定义属性
    /**
     * 添加自定义属性类型:<String,String>
     */
    fun putCustomProperties(key: String, value: String) {
        // Puts are skipped if CUSTOM_PROPERTIES was set to null. A repeated key overwrites the
        // earlier value.
        CUSTOM_PROPERTIES?.put(key, value)
    }

    /**
     * 添加自定义属性类型集合 <String,String>
     */
    fun putCustomProperties(map: Map<String, String>) {
        CUSTOM_PROPERTIES?.putAll(map)
    }
}
