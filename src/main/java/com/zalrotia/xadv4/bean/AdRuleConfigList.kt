/*
 * Wraps the list of AdRuleConfig entries, and the list itself may be null.
 */
package com.zalrotia.xadv4.bean

class AdRuleConfigList {
    var configList : List<AdRuleConfig>? = null
}
