package com.zy.mocknet.server

import android.util.Log
import com.zy.mocknet.application.handler.HttpCacheFileHandler
import f.d0.a.d.f.HttpServer
import java.io.IOException

/**
 * 局域网日志文件服务：用 MockNet 的 HttpServer 和 HttpCacheFileHandler 提供缓存目录下的日志文件
 */
object LogFileHttpService {
    /** 默认端口，被占用时依次尝试后面的端口 */
    private const val DEFAULT_PORT = 8090
    private const val PORT_TRIES = 10

    private var server: HttpServer? = null

    val isStarted: Boolean
        get() = server?.isRunning == true

    var currentPort: Int = DEFAULT_PORT
        private set

    @Synchronized
    fun start() {
        if (isStarted) return
        val httpServer = HttpServer(listOf(HttpCacheFileHandler()))
        for (port in DEFAULT_PORT until DEFAULT_PORT + PORT_TRIES) {
            try {
                httpServer.start(port)
                server = httpServer
                currentPort = port
                return
            } catch (e: IOException) {
                Log.d("MOCK_NET", "port $port: ${e.message}")
            }
        }
    }

    @Synchronized
    fun stop() {
        server?.stop()
        server = null
    }
}
