/*
 * Payment callback tied to an XBaseActivity. Each state method posts a PayMsg with the web view
 * uuid and a PayState to the "PayStateLiveData" key. For cancel, fail and error it first puts
 * tradeNo, errCode and errMsg into a JSONObject and may pass it to PayManager.postPayError. It
 * then posts a copy in which errMsg is replaced by a "payFail" entry holding the parsed JSON or
 * the raw text. Cancel, fail, error and result also hide the activity's loading view; success does
 * not.
 */
package com.zalrotia.pay

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.jeremyliao.liveeventbus.LiveEventBus
import com.xy.common.ext.debugLog
import com.xy.common.ext.isJson
import com.xy.xframework.base.XBaseActivity
import com.xy.xframework.bean.PayMsg
import com.xy.xframework.bean.PayState

abstract class IPayListener(var payActivity: XBaseActivity<*, *>) {

    //支付过程中，唤起平台
    open fun awakenPlat(plat: Int, webUuid: String? = null, awakenState: Boolean) {
        "plat : ${if (plat == 1) "微信" else "支付宝"} , awakenState = $awakenState".debugLog("XPay")
        // No msg body is posted; plat and awakenState only reach the log.
        LiveEventBus.get("PayStateLiveData", PayMsg::class.java).post(
            PayMsg().apply {
                this.webViewUuid = webUuid
                payState = PayState.AWAKEN_PLAT
            }
        )
    }

    //检查支付结果中
    open fun checkResulting(webUuid: String? = null) {
        "pay : checkResulting".debugLog("XPay")
        LiveEventBus.get("PayStateLiveData", PayMsg::class.java).post(
            PayMsg().apply {
                this.webViewUuid = webUuid
                payState = PayState.CHECK_RESULTING
            }
        )
    }

    //关闭支付页面
    open fun activityClose(webUuid: String? = null) {
        "pay : activity close".debugLog("XPay")
        LiveEventBus.get("PayStateLiveData", PayMsg::class.java).post(
            PayMsg().apply {
                this.webViewUuid = webUuid
                payState = PayState.ACTIVITY_CLOSE
            }
        )
    }

    //支付中的状态
    open fun paying(webUuid: String? = null) {
        "pay : paying".debugLog("XPay")
        LiveEventBus.get("PayStateLiveData", PayMsg::class.java).post(
            PayMsg().apply {
                this.webViewUuid = webUuid
                payState = PayState.PAYING
            }
        )
    }

    //支付取消
    open fun onPayCancel(webUuid: String? = null, tradeNo: String?, errCode: String, errMsg: String) {
        "pay : onPayCancel".debugLog()
        // Example: tradeNo "T1", errCode "1003" and errMsg {"result":"x"} pass the JSON check and
        // have a non-blank result, so the error is reported, and observers get tradeNo, errCode
        // and payFail holding {result:x}.
        val json = JSONObject()
        json["tradeNo"] = tradeNo
        json["errCode"] = errCode
        json["errMsg"] = errMsg //错误信息
        val isJson = errMsg.isJson()
        if (isJson) {
            try {
                val cancel = JSON.parseObject(errMsg).getString("result")
                // A cancel is reported only when errMsg is JSON with a non-blank "result" field;
                // plain text, or JSON without that field, is posted but not reported.
                if (!cancel.isNullOrBlank()) {
                    PayManager.postPayError(json)
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
        // The clone lets the posted copy drop errMsg without touching the object already passed to
        // postPayError.
        val tempObj = json.clone() as JSONObject
        tempObj.remove("errMsg")
        if (isJson)
            tempObj.put("payFail", JSON.parseObject(errMsg))
        else
            tempObj.put("payFail", errMsg)
        LiveEventBus.get("PayStateLiveData", PayMsg::class.java)
            .post(
                PayMsg().apply {
                    this.webViewUuid = webUuid
                    payState = PayState.PAY_CANCEL
                    msg = tempObj.toJSONString()
                }
            )
        // runOnUiThread runs the block at once on the UI thread, or queues it from any other
        // thread.
        payActivity.runOnUiThread {
            payActivity.dismissLoading()
        }
    }

    //支付失败
    open fun payFail(webUuid: String? = null, tradeNo: String? = null, errCode: String? = null, errMsg: String? = null) {
        "pay : payFail = $errMsg".debugLog()
        val json = JSONObject()
        json["tradeNo"] = tradeNo
        json["errCode"] = errCode
        json["errMsg"] = errMsg //错误信息
        // Every call reports, unlike onPayCancel, whatever tradeNo, errCode and errMsg hold.
        PayManager.postPayError(json)
        val tempObj = json.clone() as JSONObject
        tempObj.remove("errMsg")
        if (errMsg.isJson())
            tempObj.put("payFail", JSON.parseObject(errMsg))
        else
            tempObj.put("payFail", errMsg)
        LiveEventBus.get("PayStateLiveData", PayMsg::class.java)
            .post(
                PayMsg().apply {
                    this.webViewUuid = webUuid
                    payState = PayState.PAY_FAIL
                    msg = tempObj.toJSONString()
                }
            )
        payActivity.runOnUiThread {
            payActivity.dismissLoading()
        }
    }

    //其它支付异常 PayError
    open fun payError(webUuid: String? = null, tradeNo: String?, errCode: String, errMsg: String?, throwable: Throwable?) {
        "$errMsg , throwable = ${throwable?.message}".debugLog()
        val json = JSONObject()
        json["tradeNo"] = tradeNo
        json["errCode"] = errCode
        json["errMsg"] = errMsg //错误信息
        // Only tradeNo, errCode and errMsg go into the report; throwable reaches the log line and
        // nowhere else.
        PayManager.postPayError(json)
        val tempObj = json.clone() as JSONObject
        tempObj.remove("errMsg")
        if (errMsg.isJson())
            tempObj.put("payFail", JSON.parseObject(errMsg))
        else
            tempObj.put("payFail", errMsg)
        LiveEventBus.get("PayStateLiveData", PayMsg::class.java)
            .post(
                PayMsg().apply {
                    this.webViewUuid = webUuid
                    payState = PayState.PAY_ERROR
                    msg = tempObj.toJSONString()
                }
            )
        payActivity.runOnUiThread {
            payActivity.dismissLoading()
        }
    }

    /**
     * 支付结果 PayResult
     */
    open fun payResult(webUuid: String? = null, result: Boolean, outTradeNo: String?) {
        "pay : 支付结果 =  $result, outTradeNo = $outTradeNo".debugLog("XPay")
        // Not reported through PayManager; observers get tradeNo and the boolean, for example
        // tradeNo T1 with result true.
        val json = JSONObject()
        json["tradeNo"] = outTradeNo
        json["result"] = result
        LiveEventBus.get("PayStateLiveData", PayMsg::class.java)
            .post(
                PayMsg().apply {
                    this.webViewUuid = webUuid
                    payState = PayState.PAY_RESULT
                    msg = json.toJSONString()
                }
            )
        payActivity.runOnUiThread {
            payActivity.dismissLoading()
        }
    }

    /**
     * Posts the tradeNo but, unlike the other outcomes, leaves the loading view showing.
     */
    open fun paySuccess(webViewUuid: String? = null, tradeNo: String?) {
        "pay : paySuccess".debugLog("XPay")
        val json = JSONObject()
        json["tradeNo"] = tradeNo
        LiveEventBus.get("PayStateLiveData", PayMsg::class.java)
            .post(
                PayMsg().apply {
                    payState = PayState.PAY_SUCCESS
                    this.webViewUuid = webViewUuid
                    msg = json.toJSONString()
                }
            )
    }

    /**
     * Only logs; no event is posted, so any reaction must come from an override.
     */
    open fun goToService() {
        "pay : goToService".debugLog("XPay")
    }
}
