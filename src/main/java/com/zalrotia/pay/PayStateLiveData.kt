/*
 * Shared event source that wraps a pay state and an optional message in a PayMsg and posts it with
 * postValue, which may be called off the main thread.
 */
package com.zalrotia.pay

import com.xy.xframework.bean.PayMsg
import com.xy.xframework.bean.PayState
import com.xy.xframework.command.SingleLiveEvent

/**
 * 支付主动查询结果的软件  需指明是那个Activity查询
 *
 */
object PayStateLiveData : SingleLiveEvent<PayMsg>() {

    fun setPayState(state: PayState, message: Any? = null) {
        val msg = PayMsg()
        msg.payState = state
        msg.msg = message
        postValue(msg)
    }
}
