package com.cyvozo.bean

class XThemeOperationProtocolBean {
    //code 0:成功 1:失败 失败不传message
    var code: Int? = null
    /**
     * Stays null when code is 1, per the rule above.
     */
    var message: String? = null
    var protocolUrl: String? = null
    var protocolAfterMark: Int? = null//链接跳转后是否展示 1是 0否
    var canRefreshData: Boolean? = null//true需要刷新
}
