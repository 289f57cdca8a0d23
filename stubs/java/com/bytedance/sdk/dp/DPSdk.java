// Stand-in for the Pangrowth content SDK's entry point (com.bytedance.sdk.dp.DPSdk), which is not served.
// init keeps the settings file and config; start succeeds once init was called with a settings file. The
// short videos it serves are the ones handed to setVideos (each a map with the SDK's keys: group_id,
// title, ...; a quiz video also has "options" (a list of texts) and "answer" (the right option's index)).
package com.bytedance.sdk.dp;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class DPSdk {
    public interface StartListener {
        void onStartComplete(boolean isSuccess, String msg);
    }

    private static Context context;
    private static String settingFile;
    private static DPSdkConfig config;
    private static boolean started;
    private static final List<Map<String, Object>> VIDEOS = new ArrayList<>();
    private static final IDPWidgetFactory FACTORY = new DPWidgetFactory();

    private DPSdk() {
    }

    public static void init(Context ctx, String settingFileName, DPSdkConfig sdkConfig) {
        context = ctx;
        settingFile = settingFileName;
        config = sdkConfig;
    }

    public static void start(StartListener listener) {
        if (context == null || settingFile == null || settingFile.isEmpty()) {
            started = false;
            if (listener != null) listener.onStartComplete(false, "DPSdk not initialised");
            return;
        }
        started = true;
        if (listener != null) listener.onStartComplete(true, "success");
    }

    public static boolean isStartSuccess() {
        return started;
    }

    public static IDPWidgetFactory factory() {
        return FACTORY;
    }

    /** The short videos the SDK serves (what its content server would hold). */
    public static void setVideos(List<Map<String, Object>> videos) {
        synchronized (VIDEOS) {
            VIDEOS.clear();
            if (videos != null) VIDEOS.addAll(videos);
        }
    }

    static List<Map<String, Object>> videos() {
        synchronized (VIDEOS) {
            return new ArrayList<>(VIDEOS);
        }
    }
}
