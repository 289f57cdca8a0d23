/*
 * Wraps an OPPO push callback and forwards each call to the wrapped service unchanged. The one
 * addition is on registration, which first reports the register ID to ReCallManager.uploadToken as
 * an OPPO token.
 */
package com.xy.awake.recall.plugin

import androidx.annotation.Keep
import com.heytap.msp.push.callback.ICallBackResultService
import com.xy.awake.recall.ReCallManager
import com.xy.rcdc.consts.MESSAGE_TYPE

@Keep
class XyCallBackResultService(var service: ICallBackResultService) : ICallBackResultService {
    override fun onError(code: Int, message: String?) {
        service.onError(code, message)
    }

    override fun onGetNotificationStatus(code: Int, status: Int) {
        service.onGetNotificationStatus(code, status)
    }

    override fun onGetPushStatus(code: Int, status: Int) {
        service.onGetPushStatus(code, status)
    }

    /**
     * The upload happens before the wrapped callback runs and ignores the result code, so the
     * register ID is passed on as received.
     */
    override fun onRegister(code: Int, registerId: String?) {
        ReCallManager.uploadToken(
            MESSAGE_TYPE.OPPO,
            registerId
        )
        service.onRegister(code, registerId)
    }

    override fun onSetPushTime(code: Int, value: String?) {
        service.onSetPushTime(code, value)
    }

    override fun onUnRegister(code: Int) {
        service.onUnRegister(code)
    }
}
