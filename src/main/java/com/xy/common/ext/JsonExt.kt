/*
 * Converts between strings, arbitrary objects and fastjson JSONObject and JSONArray values.
 * Non-string objects are first serialized through toJsonString and the text is then parsed, so
 * each conversion ends in a parse. The plain variants fall back to an empty container on null
 * input or any exception. The OrNull variants return null for null, blank or unparseable input.
 */
package com.xy.common.ext

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.alibaba.fastjson.JSONValidator

/**
 * Json相关扩展
 */

/**
 * 验证一个字符串是否是Json格式的字符串
 *
 * @return 是否是Json格式的字符串
 */
fun String?.isJson(): Boolean =
    if (isNullOrBlank()) false else JSONValidator.from(this).validate()

/**
 * 将字符串或任意模型转为JSONArray
 * 有异常捕获，不会抛出
 * @return 结果
 */
fun Any?.toJsonArray(): JSONArray {
    var jsonArray = JSONArray()
    try {
        // A String is treated as JSON text and parsed directly; any other object is serialized
        // first and that text is parsed.
        when (this) {
            null -> jsonArray = JSONArray()
            is String -> jsonArray = JSON.parseArray(this)
            else -> jsonArray = JSON.parseArray(toJsonString())
        }
    } catch (e: Exception) {
        e.printStackTrace()
        // Any failure, such as text that is not an array, yields an empty array rather than null.
        jsonArray = JSONArray()
    }
    return jsonArray
}

/**
 * 将字符串或任意模型转为JSONArray
 * 有异常捕获，不会抛出
 * @return 结果
 */
fun Any?.toJsonArrayOrNull(): JSONArray? {
    var jsonArray: JSONArray? = null
    try {
        // For a null receiver toJsonString returns null, so the blank check below skips parsing
        // and the result stays null.
        val string = if (this is String) this else toJsonString()
        if (!string.isNullOrBlank()) {
            jsonArray = JSON.parseArray(string)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return jsonArray
}

/**
 * 将字符串或任意模型转为JSONObject
 * 有异常捕获，不会抛出
 * @return 结果
 */
fun Any?.toJsonObject(): JSONObject {
    var jsonObject = JSONObject()
    try {
        when (this) {
            null -> jsonObject = JSONObject()
            is String -> jsonObject = JSON.parseObject(this)
            else -> jsonObject = JSON.parseObject(toJsonString())
        }
    } catch (e: Exception) {
        e.printStackTrace()
        // A string holding an array or invalid text ends here as an empty object.
        jsonObject = JSONObject()
    }
    return jsonObject
}

/**
 * 将字符串或任意模型转为JSONObject
 * 有异常捕获，不会抛出
 * @return 结果
 */
fun Any?.toJsonObjectOrNull(): JSONObject? {
    var jsonObject: JSONObject? = null
    try {
        val string = if (this is String) this else toJsonString()
        if (!string.isNullOrBlank()) {
            jsonObject = JSON.parseObject(string)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return jsonObject
}

/**
 * 将任意模型转为Json字符串
 * 有异常捕获，不会抛出
 * @return 结果
 */
fun Any?.toJsonString(): String? {
    var jsonString: String? = null
    if (this != null) {
        try {
            // Strings pass through unchanged, so a String receiver is not re-serialized into a
            // quoted JSON string.
            jsonString = if (this is String) this else JSON.toJSONString(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    return jsonString
}
