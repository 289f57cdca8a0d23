package com.xy.push.utils

import androidx.annotation.Keep

/**
 * 手机系统(ROM)判断, 用于选择厂商推送
 */
@Keep
object OSUtils {
    private val romName: String
        get() = com.xy.xframework.statusBar.OSUtils.getName()

    fun isEmui(): Boolean = romName == "EMUI"

    fun isMiui(): Boolean = romName == "MIUI"

    fun isVivo(): Boolean = romName == "VIVO"
}
