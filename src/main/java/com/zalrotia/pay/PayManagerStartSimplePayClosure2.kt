/*
 * Reports a failed simple-payment request as error CODE_1004, with no web view UUID or trade
 * number.
 */
package com.zalrotia.pay

import com.xy.network.XResponseThrowable

class PayManagerStartSimplePayClosure2(
    private val payListener: PayManagerStartSimplePayPayListenerClosure
) : Function1<XResponseThrowable, Unit> {
    override fun invoke(it: XResponseThrowable) {
        payListener.payError(null, null, ErrorCode.CODE_1004.CODE, ErrorCode.CODE_1004.MSG, it)
    }
}
