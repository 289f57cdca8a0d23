/*
 * Delivers a successful authorization result to the registered listener and then sends the same
 * result map to SocialAnalytics.getInfoendt as a success.
 */
package com.umeng.socialize.listener;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.net.analytics.SocialAnalytics;
import com.umeng.socialize.utils.ContextUtil;

import java.util.Map;

public class AuthCompleteTask implements Runnable {
    public final AuthCallback callback;
    public final SHARE_MEDIA media;
    public final int code;
    /**
     * Stored by reference; the listener and analytics both receive this same map.
     */
    public final Map result;

    public AuthCompleteTask(AuthCallback callback, SHARE_MEDIA media, int code, Map result) {
        this.callback = callback;
        this.media = media;
        this.code = code;
        this.result = result;
    }

    @Override
    public void run() {
        try {
            UMAuthListener authListener = ListenerWrapper.getAuthListener(callback.wrapper, callback.media);
            if (authListener != null) {
                // If the listener throws, the catch below prints the trace and the success is
                // never reported to analytics.
                authListener.onComplete(media, code, result);
            }
            if (ContextUtil.getContext() != null) {
                SocialAnalytics.getInfoendt(ContextUtil.getContext(), media, "success", "", callback.extra, result);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
}
