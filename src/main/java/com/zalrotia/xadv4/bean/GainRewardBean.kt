/*
 * Open data holder for a reward result: order and transaction ids, amounts kept as strings, popup
 * data with its flag, and extra key-value pairs.
 */
package com.zalrotia.xadv4.bean

import com.alibaba.fastjson.JSONObject

import java.util.HashMap

open class GainRewardBean {
    /**
     * 订单号
     */
    var orderNo: String? = null

    /**
     * 交易编号
     */
    var transId: String? = null

    /**
     * 数量
     */
    var quantity: String? = null

    /**
     * 提现需要目标余额
     */
    var withdrawalNeedAmount: String? = null

    /**
     * 提现目标余额
     */
    var withdrawalTargetAmount: String? = null

    /**
     * 现金余额
     */
    var cashTotal: String? = null

    /**
     * 有无弹窗数据列表
     */
    var havePopupDataList = false

    /**
     * 弹窗块数据列表,跟havePopupDataList是对应的
     */
    var popupDataList: JSONObject? = null

    /**
     * 扩展奖励信息
     */
    var extraMap : HashMap<String,String>? = null

    /**
     * Builds a one-line summary that leaves out havePopupDataList and popupDataList. String
     * templates print any null field as "null".
     */
    override fun toString(): String {
        // Example: "orderNo = A1 , transId = T2 , quantity = 1 , withdrawalNeedAmount = null ,
        // withdrawalTargetAmount = null,cashTotal = 3 extraMap={k=v}".
        return "orderNo = ${orderNo}"
            .plus(" , transId = $transId")
            .plus(" , quantity = $quantity")
            .plus(" , withdrawalNeedAmount = $withdrawalNeedAmount")
            .plus(" , withdrawalTargetAmount = $withdrawalTargetAmount")
            .plus(",cashTotal = $cashTotal")
            .plus(" extraMap=$extraMap")
    }
}
