// Stand-in for the CSJ/GroMore SDK's init config (not served): keeps what the app sets.
package com.bytedance.sdk.openadsdk;

public final class TTAdConfig {
    private final String appId;
    private final boolean debug;
    private final TTCustomController customController;

    private TTAdConfig(Builder b) {
        appId = b.appId;
        debug = b.debug;
        customController = b.customController;
    }

    public String getAppId() {
        return appId;
    }

    public boolean isDebug() {
        return debug;
    }

    public TTCustomController getCustomController() {
        return customController;
    }

    public static final class Builder {
        private String appId;
        private boolean debug;
        private TTCustomController customController;

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder customController(TTCustomController controller) {
            this.customController = controller;
            return this;
        }

        public TTAdConfig build() {
            return new TTAdConfig(this);
        }
    }
}
