/* Stand-in for Umeng U-Share (not served): keeps the app's listeners of one share or auth request, by platform, for the callbacks' tasks to find. */
package com.umeng.socialize.listener;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class ListenerWrapper {
    public final Map<Integer, UMShareListener> shareListeners = new HashMap<>();
    public final Map<Integer, UMAuthListener> authListeners = new HashMap<>();
    public final Map<Integer, UMAuthListener> authAnalyticsListeners = new HashMap<>();

    public static UMShareListener getShareListener(ListenerWrapper wrapper, int media) {
        return wrapper == null ? null : wrapper.shareListeners.get(media);
    }

    public static UMAuthListener getAuthListener(ListenerWrapper wrapper, int media) {
        return wrapper == null ? null : wrapper.authListeners.get(media);
    }

    public static UMAuthListener getAuthAnalyticsListener(ListenerWrapper wrapper, int media) {
        return wrapper == null ? null : wrapper.authAnalyticsListeners.get(media);
    }

    /** What the statistics keep of a finished authorisation: the platform and the user id it gave. */
    public static Map<String, String> getAuthAnalyticsExtra(ListenerWrapper wrapper, SHARE_MEDIA media, Map<String, String> result) {
        Map<String, String> extra = new HashMap<>();
        extra.put("platform", String.valueOf(media));
        if (result != null && result.get("uid") != null) extra.put("uid", result.get("uid"));
        return extra;
    }
}
