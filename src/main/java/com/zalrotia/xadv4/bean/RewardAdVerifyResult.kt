/*
 * A plain mutable holder for a reward ad's verification outcome: an integer result, the platform
 * and ad identifiers, error details and extra text.
 */
package com.zalrotia.xadv4.bean

class RewardAdVerifyResult {
    var rewardResult: Int = 0
    var adPlatform: String? = null
    var adPlatformType: String? = null
    var adId: String? = null
    var errorCode: Int? = null
    var errorMsg: String? = null
    var transId: String? = null
    var eventCode: String? = null
    var extra: String? = null
}
