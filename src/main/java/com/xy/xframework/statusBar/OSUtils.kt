package com.xy.xframework.statusBar

import android.os.Build

/**
 * 手机系统(ROM)识别
 */
object OSUtils {

    private fun prop(key: String): String? = try {
        Class.forName("android.os.SystemProperties").getMethod("get", String::class.java)
            .invoke(null, key) as? String
    } catch (e: Exception) {
        null
    }

    /**
     * @return ROM 名称: EMUI、MIUI、OPPO、VIVO、FLYME, 其他返回厂商名
     */
    fun getName(): String = when {
        !prop("ro.build.version.emui").isNullOrEmpty() -> "EMUI"
        !prop("ro.miui.ui.version.name").isNullOrEmpty() -> "MIUI"
        !prop("ro.build.version.opporom").isNullOrEmpty() -> "OPPO"
        !prop("ro.vivo.os.version").isNullOrEmpty() -> "VIVO"
        Build.DISPLAY?.contains("Flyme", true) == true -> "FLYME"
        else -> Build.MANUFACTURER.uppercase()
    }
}
