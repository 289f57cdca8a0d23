package com.xy.common.monitor

import androidx.annotation.Keep
import com.xy.common.ext.isJson
import com.xy.common.ext.isXml
import f.t.a.LogFacade

@Keep
object WatchLog {

    /**
     * verbose
     */
    fun verbose(tag: String? = null, msg: String? = null) {
        if (msg != null && msg.isNotBlank()) {
            LogFacade.forTag(tag).verboseMsg(msg)
        }
    }

    /**
     * debug
     */
    fun debug(tag: String? = null, msg: String? = null) {
        if (msg != null && msg.isNotBlank()) {
            LogFacade.forTag(tag).debugMsg(msg)
        }
    }

    /**
     * info
     */
    fun info(tag: String? = null, msg: String? = null) {
        if (msg != null && msg.isNotBlank()) {
            LogFacade.forTag(tag).infoMsg(msg)
        }
    }

    /**
     * warn
     */
    fun warn(tag: String? = null, msg: String? = null) {
        if (msg != null && msg.isNotBlank()) {
            LogFacade.forTag(tag).warnMsg(msg)
        }
    }

    /**
     * error
     */
    fun error(tag: String? = null, msg: String? = null, throwable: Throwable? = null) {
        LogFacade.forTag(tag).errorThrowable(throwable, "已捕获异常，不会崩溃：%s \n", msg)
    }

    fun error(tag: String? = null, msg: String? = null) {
        if (msg != null && msg.isNotBlank()) {
            LogFacade.forTag(tag).errorFormat("已捕获异常，不会崩溃：%s \n", msg)
        }
    }

    /**
     * json
     */
    fun json(tag: String? = null, msg: String? = null) {
        if (msg != null && msg.isNotBlank()) {
            if (msg.isJson()) {
                LogFacade.forTag(tag).jsonMsg(msg)
            } else {
                LogFacade.forTag(tag).infoMsg(msg)
            }
        }
    }

    /**
     * xml
     */
    fun xml(tag: String? = null, msg: String? = null) {
        if (msg != null && msg.isNotBlank()) {
            if (msg.isXml()) {
                LogFacade.forTag(tag).xmlMsg(msg)
            } else {
                LogFacade.forTag(tag).infoMsg(msg)
            }
        }
    }

    /**
     * assert
     */
    fun assert_(tag: String? = null, msg: String? = null) {
        if (msg != null && msg.isNotBlank()) {
            LogFacade.forTag(tag).assertMsg(msg)
        }
    }

    /**
     * 捕获到的未捕获到的异常
     */
    fun uncaughtException(tag: String? = null, msg: String? = null, throwable: Throwable? = null) {
        LogFacade.forTag(tag).errorThrowable(throwable, "未捕获异常，会崩溃：%s \n", msg)
    }

}
