/*
 * Delivers an authorization failure to the registered listener, logs the message together with a
 * help hint built from UmengText.SOLVE and UrlUtil.ALL_AUTHFAIL, and reports fail to
 * SocialAnalytics.getInfoendt.
 */
package com.umeng.socialize.listener;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.net.analytics.SocialAnalytics;
import com.umeng.socialize.utils.ContextUtil;
import com.umeng.socialize.utils.SLog;
import com.umeng.socialize.utils.UmengText;
import com.umeng.socialize.utils.UrlUtil;

public class AuthErrorTask implements Runnable {
    public final AuthCallback callback;
    public final SHARE_MEDIA media;
    public final int code;
    public final Throwable error;

    public AuthErrorTask(AuthCallback callback, SHARE_MEDIA media, int code, Throwable error) {
        this.callback = callback;
        this.media = media;
        this.code = code;
        this.error = error;
    }

    @Override
    public void run() {
        try {
            // Looked up at run time; if none is registered, logging and analytics still proceed.
            UMAuthListener authListener = ListenerWrapper.getAuthListener(callback.wrapper, callback.media);
            if (authListener != null) {
                authListener.onError(media, code, error);
            }
            if (error != null) {
                SLog.E(error.getMessage());
                SLog.E(UmengText.SOLVE + UrlUtil.ALL_AUTHFAIL);
                SLog.runtimePrint(error.getMessage());
            } else {
                // With a null error only the hint is logged, since there is no message to print.
                SLog.E(UmengText.SOLVE + UrlUtil.ALL_AUTHFAIL);
            }
            // The fail report needs the error message, so it is sent only for a non-null error and
            // an available context.
            if (ContextUtil.getContext() != null && error != null) {
                SocialAnalytics.getInfoendt(ContextUtil.getContext(), media, "fail", error.getMessage(), callback.extra, null);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
}
