/*
 * Describes the one aggregated ad platform; its version comes from the same SDK call that CSJ
 * uses.
 */
package com.zalrotia.xadv4.bean

import com.bytedance.sdk.openadsdk.TTAdSdk

enum class AdPlatformForCombine(var chinaName : String, var simpleName : String, var mark : String, var version: String) {
    GRO("穿山甲聚合", "GRO", "gromore", TTAdSdk.getAdManager().sdkVersion)
}
