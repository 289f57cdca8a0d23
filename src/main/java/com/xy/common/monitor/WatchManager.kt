/*
 * Registers two Logger adapters at startup: a pretty-printed Logcat one and a CSV disk one, both
 * tagged "XLog". Each adapter's isLoggable reads an XBaseConfig flag on every call, so output can
 * be switched on or off at runtime. Disk writes are posted to a WriteHandler running on its own
 * HandlerThread, which keeps file I/O off the calling thread. initWatch must run before WatchLog
 * calls, and calling it again adds duplicate adapters.
 */
package com.xy.common.monitor

import android.content.Context
import android.os.HandlerThread
import androidx.annotation.Keep
import com.xy.common.base.XBaseConfig
import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.CsvFormatStrategy
import com.orhanobut.logger.DiskLogAdapter
import com.orhanobut.logger.DiskLogStrategy
import com.orhanobut.logger.Logger
import com.orhanobut.logger.PrettyFormatStrategy
import java.io.File

@Keep
object WatchManager {

    fun initWatch(context: Context){
        //配置日志的基本信息
        val build = PrettyFormatStrategy.newBuilder()
            .showThreadInfo(false) //是否输出线程信息
            .methodCount(0) //当前方法的调用栈深度
            .methodOffset(0) //当前堆栈的
            .tag("XLog") //设置TAG
            .build()
        //添加Logcat打印能力
        Logger.addLogAdapter(object : AndroidLogAdapter(build) {
            // Ignores priority and tag and gates all Logcat output on one global flag.
            override fun isLoggable(priority: Int, tag: String?): Boolean {
                return XBaseConfig.isLogcatLog
            }
        })

        //日志文件目录
        val folder = context.cacheDir.absolutePath + File.separatorChar + "xLogV2"
        //新建一个HandlerThread用于将日志写入到文件中
        val handlerThread = HandlerThread("AndroidFileLogger.$folder")
        // The thread must be started before its looper is read on the next line.
        handlerThread.start()
        // Log files rotate once they reach 1024 * 1024 bytes, which is 1 MiB.
        val writeHandler = WriteHandler(handlerThread.looper, folder, 1024 * 1024)
        //我们添加格式化的时候传入我们刚刚新建的HandlerThread
        val formatBuild = CsvFormatStrategy.newBuilder()
            .tag("XLog")
            .logStrategy(object : DiskLogStrategy(writeHandler) {
                // Puts the tag and a "@@Logger@@" marker in front of each line, and WriteHandler
                // splits on that marker to choose a file; the level travels as the message's what
                // field.
                override fun log(level: Int, tag: String?, msg: String) {
                    writeHandler.sendMessage(
                        writeHandler.obtainMessage(
                            level,
                            tag + "@@Logger@@" + msg
                        )
                    )
                }
            } ).build()

        // File logging is gated by its own flag, separate from the Logcat flag.
        Logger.addLogAdapter(object : DiskLogAdapter(formatBuild) {
            override fun isLoggable(priority: Int, tag: String?): Boolean {
                return XBaseConfig.isFileLog
            }
        })
    }
}
