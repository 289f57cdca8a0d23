/*
 * Polls the server for a trade's payment result in up to 15 rounds. Each round suspends until
 * PayManager.reTry or a paid reply settles it, and reTry is given the continuation.
 * PayManager.count, retryTime, mJob and delayTime are shared state read or changed here. A paid
 * reply cancels mJob and reports success without resuming the continuation.
 */
package com.zalrotia.pay

import com.xy.common.ext.debugLog
import com.xy.network.ext.request
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.suspendCoroutine

internal class PayManagerCheckPayResultClosure(
    private val payListener: IPayListener,
    private val webViewUuid: String?,
    private val outTradeNo: String?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        var b: Boolean
        // Poll the payment result up to 15 times
        repeat(15) {
            b = suspendCoroutine { continuation ->
                debugLog(
                    msg = "checkPayResult ==> 开始第${PayManager.retryTime}个过程,第${PayManager.count + 1}次请求",
                    tag = "XPay",
                )
                RequestPay.payResult(outTradeNo ?: "").request(
                    error = {
                        PayManager.count++
                        PayManager.reTry(continuation, payListener)
                    },
                    successForData = { paid: Boolean? ->
                        PayManager.count++
                        if (paid == true) {
                            PayManager.mJob?.cancel()
                            PayManager.mJob = null
                            payListener.payResult(webViewUuid, true, outTradeNo)
                        } else {
                            PayManager.reTry(continuation, payListener)
                        }
                    },
                )
            }
            // True means keep polling after PayManager.delayTime; false means stop, clear mJob and
            // report CODE_1002.
            if (b) {
                debugLog(
                    msg = "checkPayResult ==> 继续循环",
                    tag = "XPay",
                )
                delay(PayManager.delayTime)
            } else {
                debugLog(
                    msg = "checkPayResult ==> 中断循环",
                    tag = "XPay",
                )
                PayManager.mJob?.cancel()
                PayManager.mJob = null
                with(ErrorCode.CODE_1002) {
                    payListener.payFail(webViewUuid, outTradeNo, this.CODE, this.MSG)
                }
            }
        }
    }
}
