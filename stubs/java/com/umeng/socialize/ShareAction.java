/*
 * Stand-in for Umeng U-Share (not served): one share to a platform. It hands its listener to the share callback
 * (com.umeng.socialize.listener.ShareCallback) and sends the content to the platform's app,
 * failing as a phone without that app does.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.listener.ListenerWrapper;
import com.umeng.socialize.listener.ShareCallback;
import com.umeng.socialize.media.BaseMediaObject;
import com.umeng.socialize.utils.ContextUtil;

public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA platform;
    private String text;
    private BaseMediaObject media;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
        ContextUtil.setContext(activity);
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withMedia(BaseMediaObject media) {
        this.media = media;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        ListenerWrapper wrapper = new ListenerWrapper();
        int key = platform.ordinal();
        if (listener != null) wrapper.shareListeners.put(key, listener);
        ShareCallback callback = new ShareCallback(wrapper, key, activity.getClass().getSimpleName());
        callback.onStart(platform);
        StringBuilder content = new StringBuilder(text == null ? "" : text);
        if (media != null) {
            if (media.getTitle() != null) content.append(content.length() > 0 ? "\n" : "").append(media.getTitle());
            if (media.toUrl() != null) content.append(content.length() > 0 ? "\n" : "").append(media.toUrl());
        }
        Intent send = new Intent(Intent.ACTION_SEND).setPackage(platform.getAppPackage()).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, content.toString());
        if (send.resolveActivity(activity.getPackageManager()) == null) {
            callback.onError(platform, new IllegalStateException("没有安装应用: " + platform.getAppPackage()));
            return;
        }
        activity.startActivity(send);
        callback.onResult(platform);
    }
}
