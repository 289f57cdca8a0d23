package com.xy.track.utils

import java.io.PrintWriter
import java.io.StringWriter

object ThrowableUtils {

    /**
     * 异常及其所有 cause 的完整堆栈
     */
    fun getFullStackTrace(throwable: Throwable?): String {
        if (throwable == null) return ""
        val writer = StringWriter()
        PrintWriter(writer).use { throwable.printStackTrace(it) }
        return writer.toString()
    }
}
