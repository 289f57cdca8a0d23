/*
 * Wraps the paged online-user request as a suspend function object that the caller can run later.
 */
package com.zalrotia.common.network

import com.zalrotia.common.manager.NetServiceManager
import com.zalrotia.hlvideo.ui.chat.bean.ChatBean

class RequestGetOnlineUserListClosure(
    private val pageNum: Int,
    private val pageSize: Int
) : suspend () -> MBResponse<List<ChatBean>> {
    override suspend fun invoke(): MBResponse<List<ChatBean>> {
        // pageNum and pageSize are passed through unchanged, with no range check here.
        return NetServiceManager.apiService.getOnlineUserList(pageNum, pageSize)
    }
}
