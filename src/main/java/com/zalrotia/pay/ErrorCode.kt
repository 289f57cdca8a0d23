/*
 * Pairs each code string with its message; both fields are var, so any caller can overwrite the
 * values that every use of a constant shares.
 */
package com.zalrotia.pay

enum class ErrorCode(
    var CODE:String,var MSG:String
){

    CODE_1000("1000","tradeNo is null"),
    CODE_1001("1001","prePayStr(唤起支付串) is null"),
    CODE_1002("1002","用户中断检查支付结果"),
    CODE_1003("1003","支付页面关闭"),
    CODE_1004("1004","预支付接口请求异常"),
    CODE_1005("1005","预支付接口返回异常"),
    CODE_1006("1006","微信支付缺少参数或参数为空"),
    CODE_1007("1007","微信支付异常"),
    CODE_1008("1008","微信支付初始化失败"),
    CODE_1009("1009","未安装微信或者微信版本过低"),
    CODE_1010("1010","未安装支付宝客户端"),
    CODE_1011("1011","H5支付页面打开异常")
}
