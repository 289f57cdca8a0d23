package com.zalrotia.xadv4.bean

/**
 * Second-level rule. Unlike AdRuleMatchFirst, it has no nested list.
 */
class AdRuleMatchSecond {
    var ruleKey: String? = null     //rule key, example: ad_request_id/adId/adName/slot_key ..,
    var handleType: String? = null  //handle type, Boolean/Int/String/float/Long
    var analyKey: String? = null    //analy key, example: ad_request_id/adid/adname/slot_key...,
}
