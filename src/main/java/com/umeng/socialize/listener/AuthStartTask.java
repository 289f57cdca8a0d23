/*
 * Forwards the start of an authorization to the listener from ListenerWrapper.getAuthListener;
 * start events are not reported to analytics.
 */
package com.umeng.socialize.listener;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class AuthStartTask implements Runnable {
    public final AuthCallback callback;
    public final SHARE_MEDIA media;

    public AuthStartTask(AuthCallback callback, SHARE_MEDIA media) {
        this.callback = callback;
        this.media = media;
    }

    @Override
    public void run() {
        try {
            // A missing listener makes the task a no-op; a throwing one is printed and swallowed.
            UMAuthListener authListener = ListenerWrapper.getAuthListener(callback.wrapper, callback.media);
            if (authListener != null) {
                authListener.onStart(media);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
}
