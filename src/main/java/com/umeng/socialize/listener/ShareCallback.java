/*
 * Receives share events and reposts each on the main thread through QueuedWork.runInMain as a task
 * that reports cancel, result and error events to SocialAnalytics.shareend and forwards every
 * event to the listener from ListenerWrapper.getShareListener. Share events carry only the
 * SHARE_MEDIA and, for errors, the throwable.
 */
package com.umeng.socialize.listener;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.common.QueuedWork;

public class ShareCallback implements UMShareListener {
    public final ListenerWrapper wrapper;
    public final int media;
    public final String extra;

    public ShareCallback(ListenerWrapper wrapper, int media, String extra) {
        this.wrapper = wrapper;
        this.media = media;
        this.extra = extra;
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        QueuedWork.runInMain(new ShareCancelTask(this, share_media));
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable error) {
        // ShareErrorTask takes the error before the media, unlike the other task constructors.
        QueuedWork.runInMain(new ShareErrorTask(this, error, share_media));
    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        QueuedWork.runInMain(new ShareResultTask(this, share_media));
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {
        QueuedWork.runInMain(new ShareStartTask(this, share_media));
    }
}
