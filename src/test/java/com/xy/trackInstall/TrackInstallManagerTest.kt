package com.xy.trackInstall

import android.os.Looper
import com.xy.common.base.XBaseConfig
import com.xy.common.dataStore.CacheStore
import com.xy.network.RetrofitClient
import com.xy.network.RetrofitCreateListener
import com.xy.network.XNetwork
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stub.server.AppServer

@RunWith(RobolectricTestRunner::class)
class TrackInstallManagerTest {

    private lateinit var server: AppServer

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        CacheStore.init(app)
        XBaseConfig.application = app
        server = AppServer.start()
        // the track clients go to the server stand-in instead of the track hosts
        val stand = server.baseUrl.toHttpUrl()
        XNetwork.addRetrofitCreateListener(object : RetrofitCreateListener {
            override fun onCreate(client: RetrofitClient): Boolean {
                client.addInterceptor { chain ->
                    val url = chain.request().url.newBuilder().scheme(stand.scheme).host(stand.host).port(stand.port).build()
                    chain.proceed(chain.request().newBuilder().url(url).build())
                }
                return false
            }
        })
        TrackInstallManager.doTrackInstall = true
        TrackInstallManager.doBusiness = true
    }

    @After
    fun tearDown() {
        XNetwork.clear()
        server.stop()
    }

    private fun runTrackInstall(channel: String): String? {
        XBaseConfig.appChannel = channel
        var business: String? = null
        TrackInstallManager.doTrackInstall(null) { business = it }
        val end = System.currentTimeMillis() + 10_000
        while (business == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return business
    }

    @Test
    fun aKnownChannelIsAttributedAndStored() {
        assertEquals("1", runTrackInstall("oppo_ad"))
        assertTrue(TrackInstallDataStoreManager.trackSuccess)
        assertEquals("oppo_ad_feed", TrackInstallDataStoreManager.trackChannel)
        assertEquals("oppo_ad_feed", XBaseConfig.trackChannel)
        assertEquals("adv_301", TrackInstallDataStoreManager.trackAdvertiserId)
        assertEquals("{\"videoId\":\"1002\"}", TrackInstallDataStoreManager.trackInstallResult)
    }

    @Test
    fun anUnknownChannelIsStoredAsNotAttributed() {
        assertEquals("1", runTrackInstall("store"))
        assertFalse(TrackInstallDataStoreManager.trackSuccess)
        assertEquals("", TrackInstallDataStoreManager.trackInstallResult)
    }
}
