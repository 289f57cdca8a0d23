package com.xy.rcdc.consts

import androidx.annotation.Keep

/**
 * 透传消息的厂商平台
 */
@Keep
enum class MESSAGE_TYPE {
    JPUSH, HUAWEI, OPPO, VIVO, XIAOMI
}
