/*
 * Forwards a cancelled authorization to the listener found through
 * ListenerWrapper.getAuthListener, then records a cancel outcome with SocialAnalytics.getInfoendt
 * using an empty message.
 */
package com.umeng.socialize.listener;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.net.analytics.SocialAnalytics;
import com.umeng.socialize.utils.ContextUtil;

public class AuthCancelTask implements Runnable {
    public final AuthCallback callback;
    public final SHARE_MEDIA media;
    public final int code;

    public AuthCancelTask(AuthCallback callback, SHARE_MEDIA media, int code) {
        this.callback = callback;
        this.media = media;
        this.code = code;
    }

    @Override
    public void run() {
        try {
            // Listener delivery comes before analytics, so an exception from the listener, caught
            // below, stops the analytics call.
            UMAuthListener authListener = ListenerWrapper.getAuthListener(callback.wrapper, callback.media);
            if (authListener != null) {
                authListener.onCancel(media, code);
            }
            // Without an application context the analytics step is silently skipped.
            if (ContextUtil.getContext() != null) {
                SocialAnalytics.getInfoendt(ContextUtil.getContext(), media, "cancel", "", callback.extra, null);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
}
