package com.xy.rcdc.consts

import androidx.annotation.Keep

/**
 * 通知栏消息的厂商平台
 */
@Keep
enum class NOTIFICATION_TYPE {
    JPUSH, HUAWEI, OPPO, VIVO, XIAOMI
}
