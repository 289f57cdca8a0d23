/*
 * Records a share cancellation with SocialAnalytics.shareend and then forwards it to the listener
 * from ListenerWrapper.getShareListener.
 */
package com.umeng.socialize.listener;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.net.analytics.SocialAnalytics;
import com.umeng.socialize.utils.ContextUtil;

public class ShareCancelTask implements Runnable {
    public final ShareCallback callback;
    public final SHARE_MEDIA media;

    public ShareCancelTask(ShareCallback callback, SHARE_MEDIA media) {
        this.callback = callback;
        this.media = media;
    }

    @Override
    public void run() {
        try {
            // Analytics run before the listener here, the reverse of the auth tasks, so a listener
            // exception cannot prevent the report.
            if (ContextUtil.getContext() != null) {
                SocialAnalytics.shareend(ContextUtil.getContext(), media, "cancel", "", callback.extra);
            }
            // A null listener is skipped; the report has already been made.
            UMShareListener shareListener = ListenerWrapper.getShareListener(callback.wrapper, callback.media);
            if (shareListener != null) {
                shareListener.onCancel(media);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
}
