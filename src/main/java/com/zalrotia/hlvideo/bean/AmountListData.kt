/*
 * Nullable string fields for one selectable amount entry, plus a selection state.
 */
package com.zalrotia.hlvideo.bean

class AmountListData {
    var name//名称
            : String? = null

    var hadWithdrawalFlag//是否已经提现过
            : String? = null

    var tip//提示
            : String? = null

    var configId//金额id
            : String? = null

    var cornerMark//角标
            : String? = null

    /**
     * The only Boolean here; it starts false, not null.
     */
    var itemSelected: Boolean? = false
}
