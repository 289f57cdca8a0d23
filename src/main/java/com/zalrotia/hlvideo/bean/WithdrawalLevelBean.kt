/*
 * Describes withdrawal options: amount tiers, payment types, tip content and rule-check settings.
 * Amounts and flags are kept as nullable Strings.
 */
package com.zalrotia.hlvideo.bean

class WithdrawalLevelBean {
    var amountList: List<AmountListData>? = null
    var biAmount: String? = null
    var canWithdrawalFlag: String? = null
    var moneyType: String? = null
    var packId: String? = null
    var payTypeVoList: List<PayType>? = null

    // 对应的rmb的现金值
    var rmbAmount: String? = null
    var ruleCheckTipContent: WithdrawalTips? = null
    var ruleCheckType: String? = null
    var tipContent: String? = null
}
