package com.xy.xframework.bean

/**
 * @description 授权结果
 */
enum class AuthState(var desc: String) {
    /*授权成功*/
    AUTH_SUCCESS("授权成功"),

    /*授权失败*/
    AUTH_FAIL("授权失败"),

    /*授权取消*/
    AUTH_CANCEL("授权取消"),

    /*唤醒平台*/
    AWAKEN_PLAT("唤醒平台"),
}
