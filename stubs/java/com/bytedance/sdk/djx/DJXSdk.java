// Stand-in for the Pangrowth drama SDK's entry point (com.bytedance.sdk.djx.DJXSdk), which is not served.
// init keeps the settings file and config; start succeeds once init was called with a settings file. The
// dramas it serves are its content server's, read from the data set stubs/data/pangrowth-data.json
// ("dramas"), or the ones a test hands to setDramas; service() answers drama requests from that list and
// factory() makes player widgets over it.
package com.bytedance.sdk.djx;

import android.content.Context;

import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.dp.DPSdk;

import java.util.ArrayList;
import java.util.List;

public final class DJXSdk {
    public interface StartListener {
        void onStartComplete(boolean isSuccess, String msg);
    }

    private static Context context;
    private static String settingFile;
    private static DJXSdkConfig config;
    private static boolean started;
    private static final List<DJXDrama> DRAMAS = new ArrayList<>(DPSdk.contentData().getJSONArray("dramas").toJavaList(DJXDrama.class));
    private static final DJXService SERVICE = new DJXService();
    private static final IDJXWidgetFactory FACTORY = new DJXWidgetFactory();

    private DJXSdk() {
    }

    public static void init(Context ctx, String settingFileName, DJXSdkConfig sdkConfig) {
        context = ctx;
        settingFile = settingFileName;
        config = sdkConfig;
    }

    public static void start(StartListener listener) {
        if (context == null || settingFile == null || settingFile.isEmpty()) {
            started = false;
            if (listener != null) listener.onStartComplete(false, "DJXSdk not initialised");
            return;
        }
        started = true;
        if (listener != null) listener.onStartComplete(true, "success");
    }

    public static boolean isStartSuccess() {
        return started;
    }

    public static IDJXService service() {
        return SERVICE;
    }

    public static IDJXWidgetFactory factory() {
        return FACTORY;
    }

    /** The dramas the SDK serves (what its content server would hold). */
    public static void setDramas(List<DJXDrama> dramas) {
        synchronized (DRAMAS) {
            DRAMAS.clear();
            if (dramas != null) DRAMAS.addAll(dramas);
        }
    }

    static List<DJXDrama> dramas() {
        synchronized (DRAMAS) {
            return new ArrayList<>(DRAMAS);
        }
    }

    static DJXSdkConfig config() {
        return config;
    }
}
