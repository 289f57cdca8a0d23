/*
 * Declares one upload callback that takes a nullable tag and log message.
 */
package com.xy.common.base

/**
 * 上传日志接口
 */
interface IUploadLog {
    fun upload(tag: String?, msg: String?)
}
