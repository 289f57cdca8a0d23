/*
 * Builds analytics events and hands them to the analysis module held by XBaseConfig. Both item
 * methods add the page name and code when the current activity implements IActivityPoint, then the
 * item code and attributes. The map is serialized with fastjson and re-parsed as an org.json
 * JSONObject for track, and nothing is sent while anAnalysisModule is null. The pop helpers route
 * through these methods with fixed item codes.
 */
package com.xy.vest.utils

import android.app.Activity

import com.alibaba.fastjson.JSON
import com.xy.common.base.XBaseConfig
import com.xy.common.module.IAnalysis
import com.xy.track.ui.IActivityPoint
import com.xy.xframework.lifecycle.ActivityManager

import org.json.JSONObject

/***
 *
 *    埋点工具类
 */
object XVestTrackUtil {
    fun itemClick(itemCode: String, itemAttr: Map<String, Any>) {
        val activity = ActivityManager.currentActivity
        // LinkedHashMap keeps insertion order, so the JSON keys come out as page, page_code,
        // item_code, item_attr.
        val params: MutableMap<String, Any> = LinkedHashMap()
        if (activity is IActivityPoint) {
            params["page"] = activity.getPageName()
            params["page_code"] = activity.getPageCode()
        }
        params["item_code"] = itemCode
        params["item_attr"] = itemAttr
        XBaseConfig.anAnalysisModule?.track("item_click", JSONObject(JSON.toJSONString(params)))
    }

    fun itemShow(itemCode: String, itemAttr: Map<String, Any>) {
        val activity = ActivityManager.currentActivity
        val params: MutableMap<String, Any> = LinkedHashMap()
        if (activity is IActivityPoint) {
            params["page"] = activity.getPageName()
            params["page_code"] = activity.getPageCode()
        }
        params["item_code"] = itemCode
        params["item_attr"] = itemAttr
        XBaseConfig.anAnalysisModule?.track("item_show", JSONObject(JSON.toJSONString(params)))
    }

    fun popFunctionClick(type: Int) {
        val params: MutableMap<String, Any> = LinkedHashMap()
        params["function_click_type"] = type
        // Sent as a click whose item_attr holds only function_click_type.
        itemClick("pop_function_click", params)
    }

    fun popFunctionShow() {
        itemShow("pop_function_show", LinkedHashMap())
    }
}
