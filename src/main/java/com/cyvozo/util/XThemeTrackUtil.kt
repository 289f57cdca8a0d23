package com.cyvozo.util

import com.xy.track.TrackManager
import org.json.JSONObject

/**
 * 运营资源(弹窗、悬浮窗、banner、橱窗、金刚区)的曝光、点击、关闭埋点
 */
object XThemeTrackUtil {

    /** 资源曝光 */
    fun resourceShow(id: String?, type: String, name: String?, position: String?, resourceId: String?, params: Map<String, Any>? = null) {
        TrackManager.post("resource_show", resourceJson(id, type, name, position, resourceId, params))
    }

    /** 资源点击 */
    fun resourceClick(id: String?, type: String, name: String?, position: String?, resourceId: String?, params: Map<String, Any>? = null) {
        TrackManager.post("resource_click", resourceJson(id, type, name, position, resourceId, params))
    }

    /** 资源关闭 */
    fun resourceClose(id: String?, type: String, name: String?, position: String?, resourceId: String?, params: Map<String, Any>? = null) {
        TrackManager.post("resource_close", resourceJson(id, type, name, position, resourceId, params))
    }

    /**
     * 耗时统计
     * @param workCode 事项
     * @param duration 耗时 毫秒
     * @param status 状态：成功为1，失败为0
     */
    fun timeConsuming(workCode: String, duration: Long, status: String) {
        TrackManager.post("time_consuming", JSONObject().apply {
            put("work_code", workCode)
            put("duration", duration)
            put("status", status)
        })
    }

    private fun resourceJson(id: String?, type: String, name: String?, position: String?, resourceId: String?, params: Map<String, Any>?) =
        JSONObject().apply {
            put("resource_config_id", id.orEmpty())
            put("resource_type", type)
            put("resource_name", name.orEmpty())
            put("resource_position", position.orEmpty())
            put("resource_id", resourceId.orEmpty())
            params?.forEach { (key, value) -> put(key, value) }
        }
}
