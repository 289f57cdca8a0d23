/*
 * Turns an ad scene configuration into a load configuration of the matching subtype.
 * transformAdLoadConfig picks the subtype from the scene config's runtime type and copies the
 * fields specific to that type. It then hands the result to commonConfigTranform, which fills in
 * the shared fields and resolves the ad id. A scene type that no branch matches yields a plain
 * AdLoadConfig with nothing copied. getTransNo supplies random transaction numbers.
 */
package com.zalrotia.xadv4.utils

import com.zalrotia.xadv4.bean.AdLoadConfig
import com.zalrotia.xadv4.bean.AdLoadConfigByBanner
import com.zalrotia.xadv4.bean.AdLoadConfigByFeed
import com.zalrotia.xadv4.bean.AdLoadConfigByInsert
import com.zalrotia.xadv4.bean.AdLoadConfigByReward
import com.zalrotia.xadv4.bean.AdLoadConfigBySplash
import com.zalrotia.xadv4.bean.AdSceneConfig
import com.zalrotia.xadv4.bean.AdSceneConfigByBanner
import com.zalrotia.xadv4.bean.AdSceneConfigByFeed
import com.zalrotia.xadv4.bean.AdSceneConfigByInsert
import com.zalrotia.xadv4.bean.AdSceneConfigByReward
import com.zalrotia.xadv4.bean.AdSceneConfigBySplash
import com.zalrotia.xadv4.manage.XAdDataStoreManager
import com.xy.xframework.extensions.isNull

import java.util.UUID

object AdUtil {

    /**
     * Each call returns a new random UUID string, such as a 36-character hyphenated value, so
     * numbers from separate calls do not repeat in practice.
     */
    fun getTransNo(): String {
        return UUID.randomUUID().toString()
    }

    /**
     * Mutates the given load config in place. It runs after the subtype-specific fields are set,
     * so only the shared scene fields are copied here.
     */
    private fun commonConfigTranform(adSceneConfig: AdSceneConfig, adLoadConfig: AdLoadConfig) {
        adLoadConfig.apply {
            adName = adSceneConfig.adName
            adTransNo = adSceneConfig.adTransNo
            loadTimeout = adSceneConfig.loadTimeout
            showTimeout = adSceneConfig.showTimeout
            loadFailRetryCount = adSceneConfig.loadFailRetryCount
            // bizAdType must be copied before adId, because the map lookup below keys on this
            // freshly copied value.
            bizAdType = adSceneConfig.bizAdType
            // A forced ad id wins over the id mapped to the business ad type
            adId = if(adSceneConfig.forceAdId.isNull()) XAdDataStoreManager.bizAdTypeKeyIdMap[bizAdType]
            else adSceneConfig.forceAdId
        }
    }

    /**
     * Always returns a non-null config, but only a matched subtype receives any copied fields.
     */
    fun transformAdLoadConfig(adSceneConfig: AdSceneConfig): AdLoadConfig {
        var adLoadConfig: AdLoadConfig? = null
        // This when has no else branch, so any other AdSceneConfig type leaves adLoadConfig null.
        when (adSceneConfig) {
            is AdSceneConfigByBanner -> {
                adLoadConfig = AdLoadConfigByBanner().apply {
                    container = adSceneConfig.container
                    withDp = adSceneConfig.withDp
                    heightDp = adSceneConfig.heightDp
                }
            }
            is AdSceneConfigByFeed -> {
                adLoadConfig = AdLoadConfigByFeed().apply {
                    container = adSceneConfig.container
                    withDp = adSceneConfig.withDp
                    heightDp = adSceneConfig.heightDp
                }
            }
            is AdSceneConfigByInsert -> {
                adLoadConfig = AdLoadConfigByInsert().apply {
                    showAdNum = adSceneConfig.showAdNum
                    showAdTime = adSceneConfig.showAdTime
                    delayShowNextAdTime = adSceneConfig.delayShowNextAdTime
                    closeLastAd = adSceneConfig.closeLastAd
                    flowViewConfig = adSceneConfig.flowViewConfig
                }
            }
            is AdSceneConfigByReward -> {
                adLoadConfig = AdLoadConfigByReward().apply {
                    bizParams = adSceneConfig.bizParams
                    serviceData = adSceneConfig.serviceData
                    flowViewConfig = adSceneConfig.flowViewConfig
                }
            }
            is AdSceneConfigBySplash -> {
                adLoadConfig = AdLoadConfigBySplash().apply {
                    container = adSceneConfig.container
                    flowViewConfig = adSceneConfig.flowViewConfig
                }
            }
        }
        // Shared fields are applied only when a subtype was created.
        adLoadConfig?.let { commonConfigTranform(adSceneConfig, it) }
        // The fallback is a fresh default AdLoadConfig, so adName, adTransNo, adId and the
        // timeouts are not copied from the scene config.
        return adLoadConfig ?: AdLoadConfig()
    }

}
