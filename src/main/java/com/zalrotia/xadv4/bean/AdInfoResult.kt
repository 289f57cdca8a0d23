/*
 * Load result that also carries the mediation SDK's ecpm info.
 */
package com.zalrotia.xadv4.bean

import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo

class AdInfoResult : AdLoadResult() {

    //广告信息
    var adInfo: MediationAdEcpmInfo? = null
}
