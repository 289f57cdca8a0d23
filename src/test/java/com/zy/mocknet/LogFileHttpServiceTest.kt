package com.zy.mocknet

import com.cyvozo.themeApp
import com.zy.mocknet.server.LogFileHttpService
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LogFileHttpServiceTest {

    @Before
    fun setUp() {
        themeApp()
        LogFileHttpService.start()
    }

    @After
    fun tearDown() = LogFileHttpService.stop()

    private fun get(path: String): Pair<Int, String> {
        val conn = URL("http://127.0.0.1:${LogFileHttpService.currentPort}$path").openConnection() as HttpURLConnection
        val code = conn.responseCode
        val body = (if (code < 400) conn.inputStream else conn.errorStream).bufferedReader().use { it.readText() }
        return code to body
    }

    @Test
    fun servesTheCacheDirectoryOverLoopback() {
        File(RuntimeEnvironment.getApplication().cacheDir, "run.log").writeText("line one\nline two")
        assertTrue(LogFileHttpService.isStarted)
        assertEquals(200 to "line one\nline two", get("/logfile/run.log"))
        assertTrue(get("/home").second.contains("href=\"/logfile/run.log\""))
    }

    @Test
    fun answers404OutsideTheCacheDirectoryAndForMissingFiles() {
        File(RuntimeEnvironment.getApplication().cacheDir.parentFile, "secret.txt").writeText("no")
        assertEquals(404, get("/logfile/../secret.txt").first)
        assertEquals(404, get("/logfile/none.log").first)
        LogFileHttpService.stop()
        assertTrue(!LogFileHttpService.isStarted)
    }
}
