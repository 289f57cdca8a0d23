package com.xy.netlog

import com.alibaba.fastjson.JSON
import com.orhanobut.logger.Logger
import com.sun.net.httpserver.HttpServer
import com.xy.netlog.adapter.MultipartRequestAdapter
import com.xy.netlog.bean.BaseInfo
import java.net.InetSocketAddress
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class NetLogUploadTest {
    private val bodies = LinkedBlockingQueue<Pair<String, String>>()
    private var status = 200
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/android/log/report") { ex ->
            val body = ex.requestBody.readBytes().toString(Charsets.UTF_8)
            ex.sendResponseHeaders(status, 0)
            ex.responseBody.use { it.write("""{"code":$status}""".toByteArray()) }
            bodies.add(ex.requestHeaders.getFirst("Content-Type") to body)
        }
        start()
    }
    private val url = "http://127.0.0.1:${server.address.port}/android/log/report"
    private val idleTimeGap = NetLogManager.idleTimeGap

    @After
    fun tearDown() {
        Logger.clearLogAdapters()
        NetLogManager.idleTimeGap = idleTimeGap
        server.stop(0)
    }

    @Test
    fun linesLoggedBeforeStartGoUpAsAMultipartLogFile() {
        val adapter = MultipartRequestAdapter(RuntimeEnvironment.getApplication())
        adapter.updateBaseInfo(BaseInfo().apply { model = "Pixel"; device_id = "dev-1" })
        Logger.addLogAdapter(adapter)
        Logger.t("Play").d("episode 3 unlocked\n")
        adapter.setUrl(url)
        adapter.checkCrashLogFile()
        val (type, body) = bodies.poll(10, TimeUnit.SECONDS)!!
        assertTrue(type, type.startsWith("multipart/form-data; boundary="))
        assertTrue(body, body.contains("name=\"deviceId\"\r\n\r\ndev-1\r\n"))
        assertTrue(body, body.contains("filename=\"log.txt\"\r\nContent-Type: text/plain\r\n\r\n"))
        assertTrue(body, body.contains("episode 3 unlocked"))
    }

    @Test
    fun anIdleJsonBatchThatTheServerRefusesEndsInOnFailure() {
        status = 500
        NetLogManager.idleTimeGap = 200
        val adapter = NetLogAdapter(RuntimeEnvironment.getApplication())
        adapter.updateUserId("42")
        adapter.setUrl(url)
        Logger.addLogAdapter(adapter)
        Logger.t("Pay").d("order paid")
        val (type, body) = bodies.poll(10, TimeUnit.SECONDS)!!
        assertEquals("application/json; charset=utf-8", type)
        val item = JSON.parseArray(body).getJSONObject(0)
        assertEquals(listOf("Pay", "order paid", "42"), listOf(item["trace_tag"], item["trace_data"], item["ua_user_id"]))
        val end = System.currentTimeMillis() + 10_000
        while (ShadowLog.getLogsForTag("netlog").none { it.msg.startsWith("request end") } && System.currentTimeMillis() < end) Thread.sleep(20)
        assertTrue(ShadowLog.getLogsForTag("netlog").any { it.msg == "onFailure code=500 errorMessage={\"code\":500}" })
    }
}
