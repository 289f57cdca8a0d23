/*
 * Privacy controller for the ad SDK whose overridden answers all come from the single adPermission
 * flag passed in at construction.
 */
package com.zalrotia.xadv4.manage

import com.bytedance.sdk.openadsdk.TTCustomController
import com.bytedance.sdk.openadsdk.mediation.init.MediationPrivacyConfig
import java.util.LinkedList

class XAdManagerInitAdSDKBuildConfigClosure (private val adPermission: Boolean) : TTCustomController(){

    /**
     * The same flag also decides the app-list answer below.
     */
    override fun alist(): Boolean {
        return adPermission
    }

    override fun getMediationPrivacyConfig(): MediationPrivacyConfig? {
        return object : MediationPrivacyConfig() {
            //有权限时返回空的应用列表，没有权限则返回null
            override fun getCustomAppList(): List<String>? {
                return if (adPermission) LinkedList<String>() else null
            }
        }

    }
}
