// Stand-in for GroMore's mediation part of an ad request (not served): keeps what the app sets.
package com.bytedance.sdk.openadsdk.mediation.ad;

import java.util.HashMap;
import java.util.Map;

public final class MediationAdSlot {
    private final Builder b;

    private MediationAdSlot(Builder b) {
        this.b = b;
    }

    public boolean isMuted() {
        return b.muted;
    }

    public String getRewardName() {
        return b.rewardName;
    }

    public int getRewardAmount() {
        return b.rewardAmount;
    }

    public Map<String, Object> getExtraObject() {
        return b.extra;
    }

    public MediationSplashRequestInfo getMediationSplashRequestInfo() {
        return b.splashRequestInfo;
    }

    public static final class Builder {
        private boolean muted;
        private String rewardName;
        private int rewardAmount;
        private final Map<String, Object> extra = new HashMap<>();
        private MediationSplashRequestInfo splashRequestInfo;

        public Builder setMuted(boolean muted) {
            this.muted = muted;
            return this;
        }

        public Builder setRewardName(String name) {
            this.rewardName = name;
            return this;
        }

        public Builder setRewardAmount(int amount) {
            this.rewardAmount = amount;
            return this;
        }

        public Builder setExtraObject(String key, Object value) {
            extra.put(key, value);
            return this;
        }

        public Builder setMediationSplashRequestInfo(MediationSplashRequestInfo info) {
            this.splashRequestInfo = info;
            return this;
        }

        public MediationAdSlot build() {
            return new MediationAdSlot(this);
        }
    }
}
