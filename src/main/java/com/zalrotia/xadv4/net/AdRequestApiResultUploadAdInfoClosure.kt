/*
 * Accepts the ad-info upload result of any type and does nothing with it.
 */
package com.zalrotia.xadv4.net

class AdRequestApiResultUploadAdInfoClosure : suspend (Any?) -> Unit {

    override suspend fun invoke(param: Any?) {
        // 埋点上报完成后不做处理
    }
}
