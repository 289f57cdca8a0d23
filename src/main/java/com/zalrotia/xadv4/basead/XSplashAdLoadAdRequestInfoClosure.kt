package com.zalrotia.xadv4.basead

import com.bytedance.sdk.openadsdk.mediation.ad.MediationSplashRequestInfo

/**
 * 穿山甲开屏广告参数设置
 */
class XSplashAdLoadAdRequestInfoClosure(appId: String?, codeId: String?) :
    MediationSplashRequestInfo("pangle", appId, codeId, "")
