/*
 * Forwards the start of an authorization to the registered listener; no analytics are recorded for
 * this event.
 */
package com.umeng.socialize.listener;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class AuthAnalyticsStartTask implements Runnable {
    public final AuthAnalyticsCallback callback;
    public final SHARE_MEDIA media;

    public AuthAnalyticsStartTask(AuthAnalyticsCallback callback, SHARE_MEDIA media) {
        this.callback = callback;
        this.media = media;
    }

    @Override
    public void run() {
        try {
            // Nothing happens if no listener is registered for the key, and any throwable from the
            // call is printed, not rethrown.
            UMAuthListener authAnalyticsListener = ListenerWrapper.getAuthAnalyticsListener(callback.wrapper, callback.media);
            if (authAnalyticsListener != null) {
                authAnalyticsListener.onStart(media);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
}
