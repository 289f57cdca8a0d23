/*
 * Bundles raw response text, a parsed DynamicDataBean and an optional dialog; consumed starts
 * false so readers can mark a message as handled.
 */
package com.zalrotia.common.bean

import com.xy.xframework.dialog.list.XVirtualDialog

/**
 * fragment传给mainActivity数据分发
 */
class DynamicFreshBean {
    var responseData: String? = null
    var dynamicCode: Int = 0
    var dataBean: DynamicDataBean? = null
    var flushType: String = ""
    var consumed: Boolean = false //消息是否已经被消费
    var virtualDialog: XVirtualDialog? = null
}
