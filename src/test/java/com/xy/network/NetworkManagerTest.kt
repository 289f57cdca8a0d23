package com.xy.network

import android.os.Looper
import com.alibaba.fastjson.JSONObject
import com.xy.common.base.XBaseConfig
import com.xy.network.ext.request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import stub.server.AppServer

@RunWith(RobolectricTestRunner::class)
class NetworkManagerTest {

    interface ServerApi {
        @POST("api/appDevice/deviceReportV2")
        suspend fun deviceReport(@Body map: HashMap<String, String>): XResponse<JSONObject>

        @POST("api/userVideo/buyVideoEpisode")
        suspend fun buyEpisode(@Body map: HashMap<String, String>): XResponse<Any>

        @GET("api/globalConfig/getConfigInfo")
        suspend fun configInfo(): XResponse<JSONObject>

        @GET("api/resourceData/footerNavigationData")
        suspend fun tabsText(): String
    }

    private lateinit var server: AppServer
    private lateinit var api: ServerApi

    @Before
    fun setUp() {
        XBaseConfig.application = RuntimeEnvironment.getApplication()
        server = AppServer.start()
        api = NetworkManager.buildWithBaseUrl(server.baseUrl, "Test")
            .addInterceptor { chain -> chain.proceed(chain.request().newBuilder().header("deviceId", "dev-1").build()) }
            .createService(ServerApi::class.java)
    }

    @After
    fun tearDown() = server.stop()

    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun successCodeHandsTheDataOnThroughTheInterceptors() {
        val answers = mutableListOf<JSONObject>()
        repeat(2) { suspend { api.deviceReport(hashMapOf("firstFlag" to "1")) }.request(showToast = false, successForData = { answers += it }) }
        idleUntil { answers.size == 2 }
        val users = answers.map { it.getJSONObject("user") }
        assertEquals(listOf("dev-1", "dev-1"), users.map { it.getString("deviceId") })
        assertEquals(server.user("dev-1").id, users[1].getLongValue("id"))
        assertEquals(setOf(0, 1), users.map { it.getIntValue("newUserFlag") }.toSet())
    }

    @Test
    fun otherCodesBecomeAnErrorWithTheServersMessage() {
        kotlinx.coroutines.runBlocking { api.deviceReport(hashMapOf("firstFlag" to "1")) }
        val coins = server.user("dev-1").coins
        var error: XResponseThrowable? = null
        var data: Any? = null
        val buy = hashMapOf("videoId" to "1004", "videoDataCollectNoIndex" to "4", "autoUnlockFlag" to "0")
        suspend { api.buyEpisode(buy) }.request(showToast = false, error = { error = it }, successForData = { data = it })
        idleUntil { error != null }
        assertEquals(30002, error!!.code)
        assertTrue(error!!.msg!!.contains("$coins"))
        assertEquals(coins, server.user("dev-1").coins)
        assertNull(data)
    }

    @Test
    fun stringAnswersArriveAsTheRawBody() {
        val text = kotlinx.coroutines.runBlocking { api.tabsText() }
        assertTrue(text.startsWith("{\"code\":1") && text.contains("tabName=home"))
        server.setExaminePackageFlag("1")
        assertTrue(kotlinx.coroutines.runBlocking { api.tabsText() }.contains("tabName=reviewHome"))
    }

    @Test
    fun typedAnswersComeFromTheServersData() {
        val config = kotlinx.coroutines.runBlocking { api.configInfo() }
        assertEquals(1, config.code)
        assertEquals(server.data().getJSONObject("config"), config.data)
    }

    @Test
    fun listenersHearOfEachNewClient() {
        var heard: String? = null
        XNetwork.addRetrofitCreateListener(object : RetrofitCreateListener {
            override fun onCreate(client: RetrofitClient): Boolean {
                heard = client.tag
                return client.tag == "Later"
            }
        })
        NetworkManager.buildWithBaseUrl("http://127.0.0.1:1", "Later")
        assertEquals("Later", heard)
        XNetwork.clear()
    }
}
