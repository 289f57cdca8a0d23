/*
 * Message for a call between two pages: the from fields name the requesting page, method and
 * argument, and the to fields name the page, method and result of the reply.
 */
package com.xy.xframework.web

class WebBridge {
    //from的WebView
    var fromWebUUID: String? = null

    //from执行的方法
    var fromMethodName: String? = null

    var fromMethodParam: String? = null

    //to的WebView
    var toWebUUID: String? = null

    //to执行的方法
    var toMethodName: String? = null

    //to希望获取到的结果，执行完成才能获取该事件
    var toMethodParam: String? = null

    override fun toString(): String {
        return "fromWebUUID = $fromWebUUID , fromMethodName = $fromMethodName , fromMethodParam = $fromMethodParam," +
                " toWebUUID = $toWebUUID , toMethodName = $toMethodName , toMethodParam = $toMethodParam"
    }
}
