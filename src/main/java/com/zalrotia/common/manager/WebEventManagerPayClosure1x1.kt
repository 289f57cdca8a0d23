/*
 * Turns payment callbacks into JSON strings for the web page that asked for payment. Each override
 * runs the ISimplePayListener base method and builds a fastjson object holding tradeNo. Failure
 * and cancel also add errCode and a payFail entry. The status tag and serialized object then go to
 * webFragment.payResult, keyed by the uuid stored in webEvent rather than by the uuid argument.
 */
package com.zalrotia.common.manager

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.zalrotia.pay.ISimplePayListener
import com.xy.common.ext.isJson
import com.xy.xframework.bean.WebEvent

class WebEventManagerPayClosure1x1(val webEvent: WebEvent) : ISimplePayListener() {
    override fun paySuccess(webViewUuid: String?, tradeNo: String?) {
        super.paySuccess(webViewUuid, tradeNo)
        val json = JSONObject()
        json.put("tradeNo", tradeNo)
        webEvent.webFragment?.payResult(
            "PaySuccess",
            webEvent.webViewUuid,
            json.toJSONString()
        )
    }


    override fun payError(
        webUuid: String?,
        tradeNo: String?,
        errCode: String?,
        errMsg: String?,
        throwable: Throwable?,
    ) {
        super.payError(webUuid, tradeNo, errCode, errMsg, throwable)
        val json = JSONObject()
        json.put("tradeNo", tradeNo)
        json.put("errCode", errCode)
        // payFail keeps its structure when errMsg is JSON: an errMsg of {"code":1} is embedded as
        // a nested object, while plain text stays a string.
        if (errMsg.isJson()) {
            json.put("payFail", JSON.parseObject(errMsg))
        } else {
            json.put("payFail", errMsg)
        }


        webEvent.webFragment?.payResult(
            "PayFail",
            webEvent.webViewUuid,
            json.toJSONString()
        )
    }


    /**
     * Cancel reuses the failure payload shape and differs only in the PayCancel tag and in its
     * non-null errCode and errMsg.
     */
    override fun onPayCancel(
        webUuid: String?,
        tradeNo: String?,
        errCode: String,
        errMsg: String,
    ) {
        super.onPayCancel(webUuid, tradeNo, errCode, errMsg)
        val json = JSONObject()
        json.put("tradeNo", tradeNo)
        json.put("errCode", errCode)
        if (errMsg.isJson()) {
            json.put("payFail", JSON.parseObject(errMsg))
        } else {
            json.put("payFail", errMsg)
        }

        webEvent.webFragment?.payResult(
            "PayCancel",
            webEvent.webViewUuid,
            json.toJSONString()
        )
    }
}
