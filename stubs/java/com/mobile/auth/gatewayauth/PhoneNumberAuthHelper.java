/*
 * Stand-in for the Aliyun phone-number auth SDK (com.mobile.auth.gatewayauth, not served) that the
 * login dialog's one-key login goes through. The host has no SIM card and no carrier data network,
 * so, as on such a phone, asking for a login token fails with ResultCode.CODE_ERROR_NO_MOBILE_NETWORK
 * (reported to the TokenResultListener on the main thread) and no auth page opens; the app then
 * falls back to its SMS-code login. The registered UI listener and custom layout are kept.
 * Only the members that the app calls are here.
 */
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.mobile.auth.gatewayauth.model.TokenRet;

public class PhoneNumberAuthHelper {
    private static PhoneNumberAuthHelper instance;

    private TokenResultListener tokenResultListener;
    private AuthUIControlClickListener uiClickListener;
    private AuthRegisterXmlConfig xmlConfig;
    private boolean authPageShown;
    private boolean loginLoading;
    private final Handler main = new Handler(Looper.getMainLooper());

    private PhoneNumberAuthHelper() {
    }

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) {
            instance = new PhoneNumberAuthHelper();
        }
        instance.tokenResultListener = listener;
        return instance;
    }

    public void setAuthListener(TokenResultListener listener) {
        tokenResultListener = listener;
    }

    public void setUIClickListener(AuthUIControlClickListener listener) {
        uiClickListener = listener;
    }

    public void addAuthRegisterXmlConfig(AuthRegisterXmlConfig config) {
        xmlConfig = config;
    }

    public void removeAuthRegisterXmlConfig() {
        xmlConfig = null;
    }

    /** Asks the carrier for a login token: without a mobile data network it fails at once. */
    public void getLoginToken(Context context, int timeout) {
        final TokenResultListener listener = tokenResultListener;
        main.post(new Runnable() {
            @Override
            public void run() {
                authPageShown = false;
                if (listener != null) {
                    TokenRet ret = new TokenRet();
                    ret.setCode(ResultCode.CODE_ERROR_NO_MOBILE_NETWORK);
                    ret.setMsg("移动网络未开启");
                    listener.onTokenFailed(ret.toJsonString());
                }
            }
        });
    }

    public void hideLoginLoading() {
        loginLoading = false;
    }

    public void quitLoginPage() {
        authPageShown = false;
        loginLoading = false;
    }
}
