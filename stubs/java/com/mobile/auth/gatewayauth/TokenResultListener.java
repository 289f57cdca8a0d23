/*
 * Stand-in for the Aliyun phone-number auth SDK (not served): the token result callback.
 */
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
