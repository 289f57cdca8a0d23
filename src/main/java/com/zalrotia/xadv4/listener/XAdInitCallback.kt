package com.zalrotia.xadv4.listener

/**
 * 广告sdk初始化结果: code 0 成功, 其他为失败码
 */
interface XAdInitCallback {
    suspend fun xAdInitCallback(code: Int, msg: String)
}
