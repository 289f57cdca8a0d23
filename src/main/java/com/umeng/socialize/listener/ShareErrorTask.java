/*
 * Handles a failed share: reports fail with the error message to SocialAnalytics.shareend,
 * forwards the error to the listener, then logs the message and a help hint built from
 * UmengText.SOLVE and UrlUtil.ALL_SHAREFAIL.
 */
package com.umeng.socialize.listener;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.net.analytics.SocialAnalytics;
import com.umeng.socialize.utils.ContextUtil;
import com.umeng.socialize.utils.SLog;
import com.umeng.socialize.utils.UmengText;
import com.umeng.socialize.utils.UrlUtil;

public class ShareErrorTask implements Runnable {
    public final ShareCallback callback;
    public final Throwable error;
    public final SHARE_MEDIA media;

    public ShareErrorTask(ShareCallback callback, Throwable error, SHARE_MEDIA media) {
        this.callback = callback;
        this.error = error;
        this.media = media;
    }

    @Override
    public void run() {
        try {
            // The fail report reads error.getMessage, so it is skipped for a null error or when no
            // context is available.
            if (ContextUtil.getContext() != null && error != null) {
                SocialAnalytics.shareend(ContextUtil.getContext(), media, "fail", error.getMessage(), callback.extra);
            }
            UMShareListener shareListener = ListenerWrapper.getShareListener(callback.wrapper, callback.media);
            if (shareListener != null) {
                shareListener.onError(media, error);
            }
            // Logging comes after the listener call, so a listener that throws suppresses these
            // log lines; a null error is logged as the literal text null.
            if (error != null) {
                SLog.E(error.getMessage());
                SLog.E(UmengText.SOLVE + UrlUtil.ALL_SHAREFAIL);
                SLog.runtimePrint(error.getMessage());
            } else {
                SLog.E("null");
                SLog.E(UmengText.SOLVE + UrlUtil.ALL_SHAREFAIL);
                SLog.runtimePrint("null");
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
}
