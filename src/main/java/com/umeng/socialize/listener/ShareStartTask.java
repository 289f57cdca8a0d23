/*
 * Forwards the start of a share to the listener from ListenerWrapper.getShareListener; start
 * events are not sent to analytics.
 */
package com.umeng.socialize.listener;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class ShareStartTask implements Runnable {
    public final ShareCallback callback;
    public final SHARE_MEDIA media;

    public ShareStartTask(ShareCallback callback, SHARE_MEDIA media) {
        this.callback = callback;
        this.media = media;
    }

    @Override
    public void run() {
        try {
            // If no listener is registered nothing happens; a throwing listener is printed and
            // swallowed.
            UMShareListener shareListener = ListenerWrapper.getShareListener(callback.wrapper, callback.media);
            if (shareListener != null) {
                shareListener.onStart(media);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
}
