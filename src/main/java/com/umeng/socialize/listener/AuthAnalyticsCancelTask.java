/*
 * Delivers a cancelled authorization to the listener registered for the callback's key, then
 * records a cancel outcome with SocialAnalytics.authendt.
 */
package com.umeng.socialize.listener;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.net.analytics.SocialAnalytics;
import com.umeng.socialize.utils.ContextUtil;

public class AuthAnalyticsCancelTask implements Runnable {
    public final AuthAnalyticsCallback callback;
    public final SHARE_MEDIA media;
    public final int code;

    public AuthAnalyticsCancelTask(AuthAnalyticsCallback callback, SHARE_MEDIA media, int code) {
        this.callback = callback;
        this.media = media;
        this.code = code;
    }

    @Override
    public void run() {
        // Any throwable is printed and swallowed; one thrown by the listener also skips the
        // analytics report.
        try {
            // Looked up when the task runs; a null listener skips delivery, but analytics are
            // still recorded.
            UMAuthListener authAnalyticsListener = ListenerWrapper.getAuthAnalyticsListener(callback.wrapper, callback.media);
            if (authAnalyticsListener != null) {
                authAnalyticsListener.onCancel(media, code);
            }
            if (ContextUtil.getContext() != null) {
                SocialAnalytics.authendt(ContextUtil.getContext(), media, "cancel", callback.flag, "", callback.extra, null);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
}
