/*
 * Receives authorization events and reposts each on the main thread through QueuedWork.runInMain
 * as a task that looks up the listener with ListenerWrapper.getAuthListener and reports cancel,
 * complete and error events through SocialAnalytics.getInfoendt. Unlike AuthAnalyticsCallback it
 * carries no boolean flag.
 */
package com.umeng.socialize.listener;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.common.QueuedWork;

import java.util.Map;

public class AuthCallback implements UMAuthListener {
    public final ListenerWrapper wrapper;
    /**
     * Key used with the wrapper to find the listener; the SHARE_MEDIA of each event is passed
     * separately.
     */
    public final int media;
    public final String extra;

    public AuthCallback(ListenerWrapper wrapper, int media, String extra) {
        this.wrapper = wrapper;
        this.media = media;
        this.extra = extra;
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media, int i) {
        QueuedWork.runInMain(new AuthCancelTask(this, share_media, i));
    }

    @Override
    public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
        QueuedWork.runInMain(new AuthCompleteTask(this, share_media, i, map));
    }

    @Override
    public void onError(SHARE_MEDIA share_media, int i, Throwable error) {
        QueuedWork.runInMain(new AuthErrorTask(this, share_media, i, error));
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {
        QueuedWork.runInMain(new AuthStartTask(this, share_media));
    }
}
