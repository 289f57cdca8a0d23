/*
 * Declares one callback that takes a nullable error code and returns a Boolean.
 */
package com.xy.common.base

/**
 * 全局错误处理接口
 * trackData 如果有值为 埋点需要的数据
 */
interface IErrorHandle {
    fun handleErrorCode(
        code: Int?,
        message: String? = null,
        trackData: String? = null
    ): Boolean
}
