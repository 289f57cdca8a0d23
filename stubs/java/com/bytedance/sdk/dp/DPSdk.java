// Stand-in for the Pangrowth content SDK's entry point (com.bytedance.sdk.dp.DPSdk), which is not served.
// init keeps the settings file and config; start succeeds once init was called with a settings file. The
// short videos it serves are its content server's, read from the data set stubs/data/pangrowth-data.json
// ("videos"), or the ones a test hands to setVideos (each a map with the SDK's keys: group_id, title, ...;
// a quiz video also has "options" (a list of texts) and "answer" (the right option's index)).
package com.bytedance.sdk.dp;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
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

    static {
        setVideos(null);
    }

    /** The short videos the SDK serves (what its content server would hold); null: the data set's. */
    public static void setVideos(List<Map<String, Object>> videos) {
        synchronized (VIDEOS) {
            VIDEOS.clear();
            VIDEOS.addAll(videos != null ? videos : contentData().getJSONArray("videos").toJavaList(JSONObject.class));
        }
    }

    /** The content server's data set (the dramas of the drama SDK, the videos of this one). */
    public static JSONObject contentData() {
        try (InputStream in = DPSdk.class.getResourceAsStream("/pangrowth-data.json")) {
            if (in == null) throw new IllegalStateException("pangrowth-data.json is not on the classpath");
            return JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static List<Map<String, Object>> videos() {
        synchronized (VIDEOS) {
            return new ArrayList<>(VIDEOS);
        }
    }
}
