/*
 * Lists the individual ad network SDKs, pairing each with a Chinese name, short code, a tag string
 * and the version its SDK reports.
 */
package com.zalrotia.xadv4.bean

import com.baidu.mobads.sdk.api.AdSettings
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.kwad.sdk.api.KsAdSDK
import com.qq.e.comm.managers.status.SDKStatus

enum class AdPlatformForAdn(var chinaName: String, var simpleName: String, var groMoreTag: String, var version: String){
    /**
     * Each version is read once, when the enum is first used, so all four SDKs are queried at that
     * moment.
     */
    CSJ("穿山甲", "CSJ", "pangle", TTAdSdk.getAdManager().sdkVersion),
    KS("快手", "KS", "ks", KsAdSDK.getSDKVersion()),
    YLH("优量汇", "YLH", "gdt", SDKStatus.getIntegrationSDKVersion()),
    BQT("百青藤", "BQT", "baidu", AdSettings.getSDKVersion())
}
