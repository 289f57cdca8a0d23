/*
 * Delivers an authorization failure to the registered listener, logs the error message through
 * SLog, and reports a fail outcome to SocialAnalytics.authendt with that message.
 */
package com.umeng.socialize.listener;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.net.analytics.SocialAnalytics;
import com.umeng.socialize.utils.ContextUtil;
import com.umeng.socialize.utils.SLog;

public class AuthAnalyticsErrorTask implements Runnable {
    public final AuthAnalyticsCallback callback;
    public final SHARE_MEDIA media;
    public final int code;
    public final Throwable error;

    public AuthAnalyticsErrorTask(AuthAnalyticsCallback callback, SHARE_MEDIA media, int code, Throwable error) {
        this.callback = callback;
        this.media = media;
        this.code = code;
        this.error = error;
    }

    @Override
    public void run() {
        try {
            // Looked up at run time; if no listener is registered, logging and analytics still
            // proceed.
            UMAuthListener authAnalyticsListener = ListenerWrapper.getAuthAnalyticsListener(callback.wrapper, callback.media);
            if (authAnalyticsListener != null) {
                authAnalyticsListener.onError(media, code, error);
            }
            // A null error is logged as the literal text null, so the log line still appears.
            if (error != null) {
                SLog.E(error.getMessage());
                SLog.runtimePrint(error.getMessage());
            } else {
                SLog.E("null");
                SLog.runtimePrint("null");
            }
            // Unlike the log step, analytics are sent only when both a context and a non-null
            // error exist, since the message is read from the error.
            if (ContextUtil.getContext() != null && error != null) {
                SocialAnalytics.authendt(ContextUtil.getContext(), media, "fail", callback.flag, error.getMessage(), callback.extra, null);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
}
