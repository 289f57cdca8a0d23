package com.zalrotia.xadv4.bean

/**
 * Top-level match rule. extractItemList holds its second-level rules.
 */
class AdRuleMatchFirst {
    var ruleKey: String? = null     //规则键名(范例:ecpm or "ecpm")
    var handleType: String? = null  //处理方式(Int/String/Boolean/float/Long)
    var analyKey: String? = null    //分析键名
    var extractItemList: List<AdRuleMatchSecond>? = null    //节点归属
}
