/*
 * Holds nullable coin and red-packet guide flags, both null until set.
 */
package com.zalrotia.hlvideo.bean

class WithdrawalGuideBean {
    var coinGuideFlag: Int? = null
    var redPackGuideFlag: Int? = null
}
