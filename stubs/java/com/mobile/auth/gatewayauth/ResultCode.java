/*
 * Stand-in for the Aliyun phone-number auth SDK (not served): the result codes the app checks.
 */
package com.mobile.auth.gatewayauth;

public final class ResultCode {
    public static final String CODE_SUCCESS = "600000";
    public static final String CODE_START_AUTHPAGE_SUCCESS = "600001";
    public static final String CODE_ERROR_NO_MOBILE_NETWORK = "600008";
    public static final String CODE_ERROR_USER_CANCEL = "700000";
    public static final String CODE_ERROR_USER_SWITCH = "700001";
    public static final String CODE_ERROR_USER_LOGIN_BTN = "700002";

    private ResultCode() {
    }
}
