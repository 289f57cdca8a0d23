/*
 * Wraps the parameterless call as a suspend function object; each invoke calls
 * apiService.updateCurrentProgress and returns its response.
 */
package com.zalrotia.common.network

import com.zalrotia.common.manager.NetServiceManager
import com.zalrotia.hlvideo.bean.UpdateQuizProgressBean

class RequestUpdateCurrentProgressClosure : suspend () -> MBResponse<UpdateQuizProgressBean> {
    override suspend fun invoke(): MBResponse<UpdateQuizProgressBean> {
        return NetServiceManager.apiService.updateCurrentProgress()
    }
}
