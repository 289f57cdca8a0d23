package com.xy.xframework.bean

/**
 * @description 授权结果: 支付宝 authV2 的结果 Map(resultStatus/result/memo) 或微信的授权码
 */
class AuthResult() {
    var resultStatus: String? = null
    var result: String? = null
    var memo: String? = null
    var authType: String? = null
    var authMsg: String? = null
    var webViewUuid: String? = null
    var trackData: String? = null
    var authState: AuthState? = null
    var isSuccess: Boolean = false

    constructor(rawResult: Map<String, String>?, webViewUuid: String?) : this() {
        resultStatus = rawResult?.get("resultStatus")
        result = rawResult?.get("result")
        memo = rawResult?.get("memo")
        this.webViewUuid = webViewUuid
    }
}
