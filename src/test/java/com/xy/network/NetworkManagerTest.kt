package com.xy.network

import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.sun.net.httpserver.HttpServer
import com.xy.common.base.XBaseConfig
import com.xy.network.ext.request
import java.net.InetSocketAddress
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

@RunWith(RobolectricTestRunner::class)
class NetworkManagerTest {

    interface EchoApi {
        @GET("echo")
        suspend fun echo(@Query("code") code: Int, @Query("name") name: String): XResponse<Map<String, String>>

        @GET("text")
        suspend fun text(@Header("X-Tag") tag: String): String
    }

    private lateinit var server: HttpServer
    private lateinit var api: EchoApi

    @Before
    fun setUp() {
        XBaseConfig.application = RuntimeEnvironment.getApplication()
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/echo") { exchange ->
            val query = exchange.requestURI.query.split("&").associate { it.substringBefore("=") to it.substringAfter("=") }
            val body = """{"code":${query["code"]},"message":"m${query["code"]}","data":{"name":"${query["name"]}","via":"${exchange.requestHeaders.getFirst("X-Client")}"}}"""
            exchange.sendResponseHeaders(200, 0)
            exchange.responseBody.use { it.write(body.toByteArray()) }
        }
        server.createContext("/text") { exchange ->
            val body = "plain:" + exchange.requestHeaders.getFirst("X-Tag")
            exchange.sendResponseHeaders(200, 0)
            exchange.responseBody.use { it.write(body.toByteArray()) }
        }
        server.start()
        api = NetworkManager.buildWithBaseUrl("http://127.0.0.1:${server.address.port}", "Test")
            .addInterceptor { chain -> chain.proceed(chain.request().newBuilder().header("X-Client", "app").build()) }
            .createService(EchoApi::class.java)
    }

    @After
    fun tearDown() = server.stop(0)

    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun successCodeHandsTheDataOnThroughTheInterceptors() {
        var data: Map<String, String>? = null
        suspend { api.echo(1, "drama") }.request(showToast = false, successForData = { data = it })
        idleUntil { data != null }
        assertEquals(mapOf("name" to "drama", "via" to "app"), data)
    }

    @Test
    fun otherCodesBecomeAnErrorWithTheServersMessage() {
        var error: XResponseThrowable? = null
        var data: Map<String, String>? = null
        suspend { api.echo(30002, "x") }.request(showToast = false, error = { error = it }, successForData = { data = it })
        idleUntil { error != null }
        assertEquals(30002, error!!.code)
        assertEquals("m30002", error!!.msg)
        assertNull(data)
    }

    @Test
    fun stringAnswersArriveAsTheRawBody() {
        var text: String? = null
        kotlinx.coroutines.runBlocking { text = api.text("t1") }
        assertEquals("plain:t1", text)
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
