package com.xy.xframework.bean

/**
 * desc is a var, so changing it changes the text for every use of that constant.
 */
enum class PayState(var desc: String) {
    /*平台支付*/
    PAYING("平台支付中"),

    /*支付成功*/
    PAY_SUCCESS("支付成功"),

    /* 支付失败*/
    PAY_FAIL("支付失败"),

    /* 支付异常*/
    PAY_ERROR("支付异常"),

    /* 支付取消*/
    PAY_CANCEL("支付取消"),

    /* 唤醒平台*/
    AWAKEN_PLAT("唤醒平台"),

    /*查询结果中*/
    CHECK_RESULTING("查询结果中"),

    /*支付结果*/
    PAY_RESULT("支付结果"),

    /*关闭页面中断支付*/
    ACTIVITY_CLOSE("页面关闭，中断")


}
