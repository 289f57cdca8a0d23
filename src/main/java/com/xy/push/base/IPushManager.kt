package com.xy.push.base

import android.content.Context
import androidx.annotation.Keep

/**
 * Per-vendor queries and switches. getToken is declared non-null, so implementations cannot return
 * null.
 */
@Keep
interface IPushManager {

    /**
     * true 该sdk已经开通 或者 false 该sdk未开通
     */
    fun isSupport(context: Context): Boolean

    /**
     * 设置debug模式
     * @param debug true 打开
     *              false 关闭
     */
    fun setDebugMode(debug: Boolean)

    /**
     * 打开系统通知设置
     */
    fun openNotificationSetting()

    /**
     * 获取该sdk的token
     */
    fun getToken(): String

}
