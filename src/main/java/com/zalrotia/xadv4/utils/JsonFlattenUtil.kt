/*
 * Flattens a nested JSON object into a single-level map keyed by dot-joined paths. For example,
 * {"a":{"b":1}} becomes "a.b" -> "1". Leaf values are stored as their toString text, and null
 * values are dropped.
 */
package com.zalrotia.xadv4.utils

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.xy.common.ext.toJsonString

object JsonFlattenUtil {

    /**
     * Recurses with the prefix extended by the key plus a dot. Any exception at this level
     * silently ends that level's loop, but entries already written stay in flatJson.
     */
    private fun flat(prefix: String, json: JSONObject, flatJson: MutableMap<String, Any>){
        try {
            json.keys.forEach {
                val value = json[it]
                value?.let {  value ->
                    if (value is JSONObject) {
                        try {
                            flat("$prefix$it.", value, flatJson)
                        }catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }else {
                        // Values that serialize to a JSON object are flattened as nested objects
                        val valueJson = value.toJsonString()
                        if(valueJson?.startsWith("{") == true && valueJson.endsWith("}")) {
                            val injson = JSON.parseObject(valueJson)
                            flat("$prefix$it.", injson, flatJson)
                        }else {
                            // The key is the prefix plus the key name, so prefix "a." and key "b"
                            // give "a.b". A later key that produces the same path overwrites the
                            // earlier entry.
                            flatJson[(prefix + it)] = value.toString()
                        }
                    }
                }
            }
        }catch (_: Exception) {}
    }

    /**
     * An empty object yields an empty map.
     */
    fun jsonFlatten(json: JSONObject): Map<String, Any>{
        val flatJson = mutableMapOf<String, Any>()
        flat("", json, flatJson)
        return flatJson
    }

}
