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

        // Display and process options CSJInitUtil sets; kept only as the builder's state.
        private String appName;
        private int titleBarTheme;
        private boolean allowShowNotify;
        private int[] directDownloadNetworkType;
        private boolean supportMultiProcess;
        private boolean useMediation;

        public Builder appName(String appName) {
            this.appName = appName;
            return this;
        }

        public Builder titleBarTheme(int theme) {
            this.titleBarTheme = theme;
            return this;
        }

        public Builder allowShowNotify(boolean allow) {
            this.allowShowNotify = allow;
            return this;
        }

        public Builder directDownloadNetworkType(int... types) {
            this.directDownloadNetworkType = types;
            return this;
        }

        public Builder supportMultiProcess(boolean support) {
            this.supportMultiProcess = support;
            return this;
        }

        public Builder useMediation(boolean use) {
            this.useMediation = use;
            return this;
        }

        public TTAdConfig build() {
            return new TTAdConfig(this);
        }
    }
}
