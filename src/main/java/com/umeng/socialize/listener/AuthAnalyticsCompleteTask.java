/*
 * Delivers a successful authorization result to the registered listener, then reports success to
 * SocialAnalytics along with extra data that ListenerWrapper.getAuthAnalyticsExtra derives from
 * the result map.
 */
package com.umeng.socialize.listener;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.net.analytics.SocialAnalytics;
import com.umeng.socialize.utils.ContextUtil;

import java.util.Map;

public class AuthAnalyticsCompleteTask implements Runnable {
    public final AuthAnalyticsCallback callback;
    public final SHARE_MEDIA media;
    public final int code;
    /**
     * Held by reference, not copied, so the listener and the analytics step see the same map
     * object.
     */
    public final Map result;

    public AuthAnalyticsCompleteTask(AuthAnalyticsCallback callback, SHARE_MEDIA media, int code, Map result) {
        this.callback = callback;
        this.media = media;
        this.code = code;
        this.result = result;
    }

    @Override
    public void run() {
        try {
            UMAuthListener authAnalyticsListener = ListenerWrapper.getAuthAnalyticsListener(callback.wrapper, callback.media);
            if (authAnalyticsListener != null) {
                authAnalyticsListener.onComplete(media, code, result);
            }
            // Analytics are skipped when no application context is available; the listener has
            // already been called by then.
            if (ContextUtil.getContext() != null) {
                SocialAnalytics.authendt(ContextUtil.getContext(), media, "success", callback.flag, "", callback.extra,
                        ListenerWrapper.getAuthAnalyticsExtra(callback.wrapper, media, result));
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
}
