// Stand-in for the Pangrowth drama SDK's start config (com.bytedance.sdk.djx.DJXSdkConfig): keeps its flags.
package com.bytedance.sdk.djx;

public final class DJXSdkConfig {
    private final boolean debug;
    private final boolean disableABTest;

    private DJXSdkConfig(Builder builder) {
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

        public DJXSdkConfig build() {
            return new DJXSdkConfig(this);
        }
    }
}
