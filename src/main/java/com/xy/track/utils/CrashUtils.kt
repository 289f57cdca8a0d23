/*
 * Installs a process-wide uncaught exception handler that passes each crash to an optional
 * listener and then, by a mode chosen at init, hands it to the previous handler, closes all
 * activities and exits, or first writes a device and app report to a timestamped file. init must
 * run before any crash, since it sets the context, directories and chained handler that the crash
 * path reads.
 */
package com.xy.track.utils

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.Process
import androidx.annotation.Keep
import com.xy.common.ext.errorLog
import com.xy.xframework.extensions.getAppVersionCode
import com.xy.xframework.extensions.getAppVersionName
import com.xy.xframework.lifecycle.ActivityManager
import java.io.BufferedWriter
import java.io.FileWriter
import java.io.IOException
import java.text.Format
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import kotlin.system.exitProcess

@SuppressLint("StaticFieldLeak")
@Keep
object CrashUtils {
    private val FILE_SEP = System.getProperty("file.separator")
    private val FORMAT: Format = SimpleDateFormat("yyyy-MM-dd:HH-mm-ss", Locale.CHINA)
    private var defaultDir: String? = null
    private var dir: String? = null
    /**
     * Stored for reference only; the installed handler branches on the init argument captured when
     * it was created, so changing this field later does not alter crash behaviour.
     */
    var handleType: Int = 1
    /**
     * Handler present before init, kept so crashes can be passed on to it.
     */
    private var defaultUncaughtExceptionHandler: Thread.UncaughtExceptionHandler? = null
    private var uncaughtExceptionHandler: Thread.UncaughtExceptionHandler? = null
    lateinit var context: Context

    fun init(
        context: Context,
        handleType: Int = 1,
        crashDirPath: String = "",
        crashListener: ((Throwable, String) -> Unit)? = null
    ) {
        this.context = context
        this.handleType = handleType
        // A blank path leaves dir null so reports fall back to defaultDir; otherwise a trailing
        // separator is ensured, e.g. "/data/logs" becomes "/data/logs/" with a slash separator, so
        // a file name can be appended directly.
        this.dir = if (isSpace(crashDirPath)) {
            null
        } else {
            if (!crashDirPath.endsWith(FILE_SEP)) {
                "$crashDirPath$FILE_SEP"
            } else {
                crashDirPath
            }
        }
        this.defaultDir = "${context.cacheDir.absolutePath}/appCrash/"
        // Read before the new handler is installed at the end of init, so the chain points at the
        // handler that existed before.
        this.defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler()
        this.uncaughtExceptionHandler = Thread.UncaughtExceptionHandler { thread, ex ->
            val fullStackTrace = ThrowableUtils.getFullStackTrace(ex)
            // The listener runs first in every mode, before any exit or file write.
            crashListener?.invoke(ex, fullStackTrace)
            when (handleType) {
                1 -> {
                    defaultUncaughtExceptionHandler?.uncaughtException(thread, ex)
                        ?: run {
                            Process.killProcess(Process.myPid())
                            exitProcess(1)
                        }
                }

                2 -> {
                    ActivityManager.finishAllActivity()
                    exitProcess(0)
                }

                else -> {
                    val exceptionMessage = collectExceptionMessage(fullStackTrace)
                    val filePath =
                        (dir ?: defaultDir) + System.currentTimeMillis() + ".txt"
                    if (FileUtils.createOrExistsFile(filePath)) {
                        input2File(exceptionMessage, filePath)
                    } else {
                        errorLog("create $filePath failed!", "XTrack")
                    }
                    // After writing, the crash still reaches the earlier handler, or the process
                    // is killed if there is none.
                    defaultUncaughtExceptionHandler?.uncaughtException(thread, ex)
                        ?: Process.killProcess(Process.myPid())
                }
            }
        }
        Thread.setDefaultUncaughtExceptionHandler(this.uncaughtExceptionHandler)
    }

    /**
     * create log info
     */
    private fun collectExceptionMessage(fullStackTrace: String): String {
        // trimIndent strips the shared leading indent so header lines start at column zero, and
        // the stack trace follows after a newline.
        return ("""
                 ************* Log Head ****************
                 Time Of Crash      : ${FORMAT.format(Date(System.currentTimeMillis()))}
                 PKG NAME           : ${context.packageName}
                 Device Manufacturer: ${Build.MANUFACTURER}
                 Device Model       : ${Build.MODEL}
                 Android Version    : ${Build.VERSION.RELEASE}
                 Android SDK        : ${Build.VERSION.SDK_INT}
                 App VersionName    : ${context.getAppVersionName()}
                 App VersionCode    : ${context.getAppVersionCode()}
                 ************* Log Head ****************
                 """.trimIndent() + "\n" +
                fullStackTrace
                )
    }

    /**
     * write file
     */
    private fun input2File(input: String, filePath: String) {
        // The crashing thread blocks on get until the write finishes, so the report is on disk
        // before the handler continues; the result is true only on a successful write, and
        // failures are only printed.
        val future = Executors.newSingleThreadExecutor()
            .submit(Callable {
                var bw: BufferedWriter? = null
                try {
                    // Opens in append mode, so an existing file with the same name is extended
                    // rather than replaced.
                    bw = BufferedWriter(FileWriter(filePath, true))
                    bw.write(input)
                    return@Callable true
                } catch (e: IOException) {
                    e.printStackTrace()
                } finally {
                    try {
                        bw?.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
                false
            })
        try {
            if (future.get()) return
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * True for null or for a string whose every character is whitespace.
     */
    fun isSpace(s: String?): Boolean {
        if (s == null) {
            return true
        }
        val len = s.length
        for (i in 0 until len) {
            if (!Character.isWhitespace(s[i])) {
                return false
            }
        }
        return true
    }
}
