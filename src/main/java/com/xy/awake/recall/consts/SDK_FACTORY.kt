package com.xy.awake.recall.consts

import androidx.annotation.Keep

/**
 * 召回SDK: 极光通道与厂商通道, sdkName 为 IPushSDK 实现类 (PushSDKFactory 反射创建)
 */
@Keep
enum class SDK_FACTORY(val sdkName: String) {
    SDK_JPUSH("com.xy.awake.xypush.JPushSDK"),
    SDK_PHONE_PUSH("com.xy.awake.xypush.PhoneSDK")
}
