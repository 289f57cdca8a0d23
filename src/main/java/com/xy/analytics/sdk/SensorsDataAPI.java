package com.xy.analytics.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.xy.analytics.sdk.exceptions.ConnectErrorException;
import com.xy.analytics.sdk.exceptions.ResponseErrorException;
import com.xy.analytics.sdk.extension.NedBaseInfoConfig;
import com.xy.analytics.sdk.extension.NedDataInfoConfig;
import com.xy.analytics.sdk.extension.NedPointInfoConfig;
import com.xy.analytics.sdk.extension.NedSdkInfoConfig;
import com.xy.common.device.DeviceInfo;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

/**
 * 埋点 SDK: 事件合并扩展属性后上报到 {@link SAConfigOptions} 的地址
 */
public class SensorsDataAPI {
    private static final String TAG = "SA.SensorsDataAPI";
    private static final String VIEW_SCREEN_EVENT = "$AppViewScreen";
    private static volatile SensorsDataAPI instance;

    private final Context mContext;
    private final SAConfigOptions mConfigOptions;
    private final ExecutorService mSender = Executors.newSingleThreadExecutor();
    private String mDistinctId;
    private boolean mTrackFragmentViewScreen = false;
    private boolean mHeatMapEnabled = false;

    private SensorsDataAPI(Context context, SAConfigOptions options) {
        mContext = context;
        mConfigOptions = options;
        if (context instanceof Application) {
            ((Application) context).registerActivityLifecycleCallbacks(new ViewScreenCallbacks());
        }
    }

    public static SensorsDataAPI startWithConfigOptions(Context context, SAConfigOptions configOptions) {
        synchronized (SensorsDataAPI.class) {
            if (instance == null || instance.mContext == null) {
                SALog.setEnableLog(configOptions.logEnabled);
                instance = new SensorsDataAPI(context.getApplicationContext(), configOptions);
            }
            return instance;
        }
    }

    /**
     * 未初始化时返回一个不上报的实例
     */
    public static SensorsDataAPI sharedInstance() {
        if (instance == null) {
            synchronized (SensorsDataAPI.class) {
                if (instance == null) {
                    instance = new SensorsDataAPI(null, new SAConfigOptions(null));
                }
            }
        }
        return instance;
    }

    public Context getContext() {
        return mContext;
    }

    public synchronized String getDistinctId() {
        if (mContext == null) {
            return null;
        }
        if (TextUtils.isEmpty(mDistinctId)) {
            mDistinctId = DeviceInfo.INSTANCE.getDeviceKey("$distinct_id");
            if (TextUtils.isEmpty(mDistinctId)) {
                mDistinctId = DeviceInfo.INSTANCE.getDeviceUniqueId(mContext);
                DeviceInfo.INSTANCE.setDeviceKey("$distinct_id", mDistinctId);
            }
        }
        return mDistinctId;
    }

    /**
     * 开启 Fragment 页面浏览事件的自动采集
     */
    public void trackFragmentAppViewScreen() {
        mTrackFragmentViewScreen = true;
    }

    /**
     * 开启 Activity 页面浏览事件的自动采集(点击图的页面)
     */
    public void enableHeatMap() {
        mHeatMapEnabled = true;
    }

    public void track(String eventName, JSONObject properties) {
        if (mContext == null || TextUtils.isEmpty(eventName)) {
            return;
        }
        try {
            JSONObject props = new JSONObject();
            putAll(props, NedSdkInfoConfig.getInstance().getMap());
            putAll(props, NedBaseInfoConfig.getInstance().getMap());
            putAll(props, NedDataInfoConfig.getInstance().getMap());
            putAll(props, NedPointInfoConfig.getInstance().getMap());
            if (properties != null) {
                for (Iterator<String> it = properties.keys(); it.hasNext(); ) {
                    String key = it.next();
                    props.put(key, properties.get(key));
                }
            }
            JSONObject event = new JSONObject();
            event.put("event", eventName);
            event.put("time", System.currentTimeMillis());
            event.put("distinct_id", getDistinctId());
            event.put("properties", props);
            SALog.i(TAG, "track: " + event);
            String serverUrl = mConfigOptions.serverUrl;
            if (!TextUtils.isEmpty(serverUrl)) {
                mSender.execute(() -> {
                    try {
                        send(serverUrl, event.toString());
                    } catch (ConnectErrorException | ResponseErrorException e) {
                        SALog.i(TAG, "upload failed: " + e.getMessage());
                    }
                });
            }
        } catch (Exception e) {
            SALog.i(TAG, "track failed: " + e.getMessage());
        }
    }

    private static void putAll(JSONObject target, Map<String, Object> map) throws Exception {
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            target.put(entry.getKey(), entry.getValue());
        }
    }

    private static void send(String serverUrl, String body) throws ConnectErrorException, ResponseErrorException {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(serverUrl).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setConnectTimeout(30 * 1000);
            connection.setReadTimeout(30 * 1000);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            int code = connection.getResponseCode();
            if (code < 200 || code >= 300) {
                throw new ResponseErrorException("flush failure with response code " + code, code);
            }
        } catch (IOException e) {
            throw new ConnectErrorException(e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private void trackViewScreen(Object page) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("$screen_name", page.getClass().getCanonicalName());
            track(VIEW_SCREEN_EVENT, properties);
        } catch (Exception e) {
            SALog.i(TAG, "trackViewScreen failed: " + e.getMessage());
        }
    }

    private class ViewScreenCallbacks implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
            if (activity instanceof FragmentActivity) {
                ((FragmentActivity) activity).getSupportFragmentManager().registerFragmentLifecycleCallbacks(
                        new FragmentManager.FragmentLifecycleCallbacks() {
                            @Override
                            public void onFragmentResumed(@NonNull FragmentManager fm, @NonNull Fragment f) {
                                if (mTrackFragmentViewScreen && f.getUserVisibleHint()) {
                                    trackViewScreen(f);
                                }
                            }
                        }, true);
            }
        }

        @Override
        public void onActivityResumed(@NonNull Activity activity) {
            if (mHeatMapEnabled) {
                trackViewScreen(activity);
            }
        }

        @Override
        public void onActivityStarted(@NonNull Activity activity) {
        }

        @Override
        public void onActivityPaused(@NonNull Activity activity) {
        }

        @Override
        public void onActivityStopped(@NonNull Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(@NonNull Activity activity) {
        }
    }
}
