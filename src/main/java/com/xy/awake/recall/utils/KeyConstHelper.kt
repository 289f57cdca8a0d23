/*
 * Adds identity fields to an outgoing JSON object. device_id comes from KeyConst or else
 * DeviceUtil, and distinct_id comes from KeyConst or else the cached value. A non-blank KeyConst
 * distinct_id is also saved to RecallCacheStore, so later calls without one reuse it. Custom
 * properties are put last and overwrite device_id or distinct_id when the keys match.
 */
package com.xy.awake.recall.utils

import android.content.Context
import androidx.annotation.Keep
import com.alibaba.fastjson.JSONObject
import com.xy.awake.recall.consts.KeyConst

@Keep
object KeyConstHelper {
    fun putIntoObject(mContext: Context?, jsonObject: JSONObject?, keyConst: KeyConst) {
        // A null object returns before anything happens, so no distinct_id is saved.
        if (jsonObject == null) return
        if (keyConst.DEVICE_ID.isNullOrBlank()) {
            DeviceUtil.getDeviceId(mContext)?.let {
                if (it.isNotBlank()) {
                    jsonObject.put("device_id", it)
                }
            }
        } else {
            jsonObject.put("device_id", keyConst.DEVICE_ID)
        }
        if (keyConst.DISTINCT_ID.isNullOrBlank()) {
            RecallCacheStore.distinctId?.let {
                if (it.isNotBlank()) {
                    jsonObject.put("distinct_id", it)
                }
            }
        } else {
            jsonObject.put("distinct_id", keyConst.DISTINCT_ID)
            RecallCacheStore.saveDistinctId(keyConst.DISTINCT_ID)
        }
        keyConst.CUSTOM_PROPERTIES?.let {
            if (!it.isNullOrEmpty()) {
                for (entry in keyConst.CUSTOM_PROPERTIES!!.entries) {
                    jsonObject.put(entry.key, entry.value)
                }
            }
        }
    }

}
