// Stand-in for the Pangrowth content SDK's start config (com.bytedance.sdk.dp.DPSdkConfig): keeps its flags.
package com.bytedance.sdk.dp;

public final class DPSdkConfig {
    private final boolean debug;
    private final boolean disableABTest;

    private DPSdkConfig(Builder builder) {
        this.debug = builder.debug;
        this.disableABTest = builder.disableABTest;
    }

    public boolean isDebug() {
        return debug;
    }

    public boolean isDisableABTest() {
        return disableABTest;
    }

    public static final class Builder {
        private boolean debug;
        private boolean disableABTest;

        public Builder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder disableABTest(boolean disable) {
            this.disableABTest = disable;
            return this;
        }

        public DPSdkConfig build() {
            return new DPSdkConfig(this);
        }
    }
}
