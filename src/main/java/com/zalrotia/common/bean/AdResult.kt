/*
 * Pairs a message with a GainRewardBean result; both start null.
 */
package com.zalrotia.common.bean

import com.zalrotia.xadv4.bean.GainRewardBean

class AdResult {
    var msg: String? = null
    var result: GainRewardBean? = null
}
