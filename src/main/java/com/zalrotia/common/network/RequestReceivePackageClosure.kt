/*
 * Claims a package by passing redPackageId and redPackageNo, either of which may be null, to
 * receivePackage. The response payload is typed Any.
 */
package com.zalrotia.common.network

import com.zalrotia.common.manager.NetServiceManager

// 礼包领取
class RequestReceivePackageClosure(
    private val redPackageId: String?,
    private val redPackageNo: String?
) : suspend () -> MBResponse<Any> {
    override suspend fun invoke(): MBResponse<Any> =
        NetServiceManager.apiService.receivePackage(redPackageId, redPackageNo)
}
