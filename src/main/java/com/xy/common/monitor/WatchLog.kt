/*
 * Thin wrappers over the Logger facade that attach an optional tag to each message and pick a log
 * level. Most methods drop null or blank messages so nothing empty reaches the adapters registered
 * in WatchManager. The json and xml variants pretty-print only when the text passes the isJson or
 * isXml check, and otherwise log it at info level. Error output carries a fixed Chinese prefix
 * that separates caught exceptions from uncaught ones.
 */
package com.xy.common.monitor

import androidx.annotation.Keep
import com.xy.common.ext.isJson
import com.xy.common.ext.isXml
import com.orhanobut.logger.Logger

@Keep
object WatchLog {

    /**
     * verbose
     */
    fun verbose(tag: String? = null, msg: String? = null) {
        if (msg != null && msg.isNotBlank()) {
            Logger.t(tag).v(msg)
        }
    }

    /**
     * debug
     */
    fun debug(tag: String? = null, msg: String? = null) {
        if (msg != null && msg.isNotBlank()) {
            Logger.t(tag).d(msg)
        }
    }

    /**
     * info
     */
    fun info(tag: String? = null, msg: String? = null) {
        if (msg != null && msg.isNotBlank()) {
            Logger.t(tag).i(msg)
        }
    }

    /**
     * warn
     */
    fun warn(tag: String? = null, msg: String? = null) {
        if (msg != null && msg.isNotBlank()) {
            Logger.t(tag).w(msg)
        }
    }

    /**
     * error
     */
    fun error(tag: String? = null, msg: String? = null, throwable: Throwable? = null) {
        // Unlike the other methods, this one has no blank check, so it logs even with a null
        // message as long as a throwable is given.
        Logger.t(tag).e(throwable, "已捕获异常，不会崩溃：%s \n", msg)
    }

    fun error(tag: String? = null, msg: String? = null) {
        if (msg != null && msg.isNotBlank()) {
            Logger.t(tag).e("已捕获异常，不会崩溃：%s \n", msg)
        }
    }

    /**
     * json
     */
    fun json(tag: String? = null, msg: String? = null) {
        if (msg != null && msg.isNotBlank()) {
            // A message that is not valid JSON is still logged, at info level, instead of being
            // lost.
            if (msg.isJson()) {
                Logger.t(tag).json(msg)
            } else {
                Logger.t(tag).i(msg)
            }
        }
    }

    /**
     * xml
     */
    fun xml(tag: String? = null, msg: String? = null) {
        if (msg != null && msg.isNotBlank()) {
            if (msg.isXml()) {
                Logger.t(tag).xml(msg)
            } else {
                Logger.t(tag).i(msg)
            }
        }
    }

    /**
     * assert
     */
    fun assert_(tag: String? = null, msg: String? = null) {
        if (msg != null && msg.isNotBlank()) {
            Logger.t(tag).wtf(msg)
        }
    }

    /**
     * 捕获到的未捕获到的异常
     */
    fun uncaughtException(tag: String? = null, msg: String? = null, throwable: Throwable? = null) {
        // Logged without a blank check so that the crash stack trace always reaches the adapters.
        Logger.t(tag).e(throwable, "未捕获异常，会崩溃：%s \n", msg)
    }

}
