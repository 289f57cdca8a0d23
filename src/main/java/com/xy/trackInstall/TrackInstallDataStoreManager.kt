/*
 * Exposes install-tracking flags and strings, plus the serialized A/B test data, as properties
 * persisted in the "AppCommonStore" store through DataStoreTools.MMKVCommonProperty delegates.
 */
package com.xy.trackInstall

import com.xy.common.dataStore.DataStoreTools

object TrackInstallDataStoreManager {

    private const val STORE_KEY = "AppCommonStore"

    private fun <T : Any?> property(
        defaultValue: T,
        key: String? = null,
    ) = DataStoreTools.MMKVCommonProperty(defaultValue, key, STORE_KEY)

    var postTrackInstall: Boolean by property(false)

    var trackSuccess: Boolean by property(false)

    var trackChannel: String by property("")

    var trackInstallResult: String by property("")

    var trackAdPlatform: String by property("")

    var trackAdvertiserId: String by property("")

    var trackAdCreativeId: String by property("")

    var trackAdCampaignId: String by property("")

    /**
     * Empty by default, and ABTestManager reads a blank value as no saved A/B data.
     */
    var abTestData: String by property("")
}
