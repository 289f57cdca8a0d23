/*
 * Wraps the SensorsDataAPI analytics SDK behind one lazily created instance. initAnalyse starts
 * the SDK once, using values from XBaseConfig, and track forwards events to it. The remaining
 * methods pass the session, user and extra parameters to NedBaseInfoConfig.
 */
package com.xy.analytics.sdk;

import com.xy.analytics.sdk.extension.NedBaseInfoConfig;
import com.xy.analytics.sdk.extension.NedPointInfoConfig;
import com.xy.analytics.sdk.util.SensorsDataUtils;
import com.xy.common.base.XBaseConfig;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

public class AnalysisManager {

    /**
     * Created on the first getInstance call and reused after that.
     */
    private static AnalysisManager instance;

    private boolean initFinish = false;

    private AnalysisManager() {

    }

    /**
     * Double-checked locking: the outer check skips the lock once the instance is set, and the
     * inner check stops two threads that both saw null from each creating an instance.
     */
    public static AnalysisManager getInstance() {
        if (instance == null) {
            synchronized (AnalysisManager.class) {
                if (instance == null) {
                    instance = new AnalysisManager();
                }
            }
        }
        return instance;
    }

    /**
     * 强制生成新的 sessionId
     */
    public void forceSessionId() {
        NedBaseInfoConfig.getInstance().forceSessionId();
    }


    /**
     * 获取ANDROID_ID
     *
     * @return ANDROID_ID
     */
    public String getAndroidId() {
        return SensorsDataUtils.getAndroidID(XBaseConfig.INSTANCE.getApplication());
    }

    /**
     * 初始化数据分析sdk
     */
    public synchronized void initAnalyse() {
        if (initFinish) {
            return;
        }

        // The flag is set before the SDK starts, so a second call returns at once even if the
        // startup below threw.
        initFinish = true;

        NedPointInfoConfig.getInstance().updateAppKey(XBaseConfig.INSTANCE.getAppKey());
        String trackUploadAddress = XBaseConfig.INSTANCE.getTrackUploadAddress();

        SAConfigOptions configOptions = new SAConfigOptions(trackUploadAddress);

        // SDK logging follows the watch-log switch in XBaseConfig; the JavaScript bridge and
        // visualized tracking are always on.
        boolean debugMode = XBaseConfig.INSTANCE.isWatchAnalysisLog();
        configOptions.enableLog(debugMode)
                .enableJavaScriptBridge(true)
                .enableVisualizedAutoTrack(true)
                .enableVisualizedAutoTrackConfirmDialog(true)
        ;


        SensorsDataAPI.startWithConfigOptions(XBaseConfig.INSTANCE.getApplication(), configOptions);
        // Fragment screen tracking and the heat map are switched on only after
        // startWithConfigOptions has run above.
        SensorsDataAPI.sharedInstance().trackFragmentAppViewScreen();
        SensorsDataAPI.sharedInstance().enableHeatMap();
    }

    /**
     * 卡点统计事件
     *
     * @param eventName  事件名
     * @param properties 事件属性
     */
    public void track(@NotNull String eventName, @Nullable JSONObject properties) {
        SensorsDataAPI.sharedInstance().track(eventName, properties);
    }

    public void updateParamForAnalytics(@NotNull String key, @NotNull String value) {
        NedBaseInfoConfig.getInstance().putExtension(key, value);
    }

    public void updateParamForAnalytics(@Nullable HashMap<String, Object> hashMap) {
        // A null or empty map is ignored rather than passed on.
        if (hashMap == null || hashMap.isEmpty()) {
            return;
        }
        NedBaseInfoConfig.getInstance().putExtension(hashMap);
    }

    public void updateUserId(@NotNull String account) {
        NedBaseInfoConfig.getInstance().updateUserId(account);
    }

}
