// Stand-in for RangersAppLog's init config (not served): keeps the app id, channel and switches.
package com.bytedance.applog;

public final class InitConfig {
    private final String aid;
    private final String channel;
    private int uriConfig;
    private boolean imeiEnable;
    private boolean autoTrackEnabled;
    private boolean logEnable;
    private boolean enablePlay;

    public InitConfig(String aid, String channel) {
        this.aid = aid;
        this.channel = channel;
    }

    public String getAid() {
        return aid;
    }

    public String getChannel() {
        return channel;
    }

    public void setUriConfig(int uriConfig) {
        this.uriConfig = uriConfig;
    }

    public void setImeiEnable(boolean enable) {
        this.imeiEnable = enable;
    }

    public void setAutoTrackEnabled(boolean enable) {
        this.autoTrackEnabled = enable;
    }

    public void setLogEnable(boolean enable) {
        this.logEnable = enable;
    }

    public boolean isLogEnable() {
        return logEnable;
    }

    public void setEnablePlay(boolean enable) {
        this.enablePlay = enable;
    }
}
