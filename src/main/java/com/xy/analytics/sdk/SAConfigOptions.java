package com.xy.analytics.sdk;

/**
 * 埋点 SDK 的初始化配置
 */
public class SAConfigOptions {
    final String serverUrl;
    boolean logEnabled;
    boolean javaScriptBridgeEnabled;
    boolean visualizedAutoTrackEnabled;
    boolean visualizedAutoTrackConfirmDialogEnabled;

    /**
     * @param serverUrl 事件上报地址
     */
    public SAConfigOptions(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    public SAConfigOptions enableLog(boolean enable) {
        this.logEnabled = enable;
        return this;
    }

    public SAConfigOptions enableJavaScriptBridge(boolean enable) {
        this.javaScriptBridgeEnabled = enable;
        return this;
    }

    public SAConfigOptions enableVisualizedAutoTrack(boolean enable) {
        this.visualizedAutoTrackEnabled = enable;
        return this;
    }

    public SAConfigOptions enableVisualizedAutoTrackConfirmDialog(boolean enable) {
        this.visualizedAutoTrackConfirmDialogEnabled = enable;
        return this;
    }
}
