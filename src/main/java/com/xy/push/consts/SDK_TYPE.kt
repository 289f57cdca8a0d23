package com.xy.push.consts

import androidx.annotation.Keep

/**
 * 推送厂商, sdkName 为该厂商 IPushSDK 实现类 (PushSdkFactory 反射创建)
 */
@Keep
enum class SDK_TYPE(val sdkName: String) {
    JPUSH("com.xy.push.JPushSDK"),
    HUAWEI("com.xy.push.HuaweiSDK"),
    XIAOMI("com.xy.push.XiaomiSDK"),
    OPPO("com.xy.push.OppoSDK"),
    VIVO("com.xy.push.VivoSDK")
}
