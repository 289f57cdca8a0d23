// Stand-in for the CSJ SDK's ad request description (not served): keeps what the app sets.
package com.bytedance.sdk.openadsdk;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;

public final class AdSlot {
    private final Builder b;

    private AdSlot(Builder b) {
        this.b = b;
    }

    public String getCodeId() {
        return b.codeId;
    }

    public int getAdCount() {
        return b.adCount;
    }

    public int getImgAcceptedWidth() {
        return b.width;
    }

    public int getImgAcceptedHeight() {
        return b.height;
    }

    public float getExpressViewAcceptedWidth() {
        return b.expressWidth;
    }

    public float getExpressViewAcceptedHeight() {
        return b.expressHeight;
    }

    public MediationAdSlot getMediationAdSlot() {
        return b.mediationAdSlot;
    }

    public static final class Builder {
        private String codeId;
        private int adCount = 1;
        private int orientation = TTAdConstant.VERTICAL;
        private int width;
        private int height;
        private float expressWidth;
        private float expressHeight;
        private TTAdLoadType loadType = TTAdLoadType.LOAD;
        private MediationAdSlot mediationAdSlot;

        public Builder setCodeId(String codeId) {
            this.codeId = codeId;
            return this;
        }

        public Builder setAdCount(int count) {
            this.adCount = count;
            return this;
        }

        public Builder setOrientation(int orientation) {
            this.orientation = orientation;
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder setExpressViewAcceptedSize(float width, float height) {
            this.expressWidth = width;
            this.expressHeight = height;
            return this;
        }

        public Builder setAdLoadType(TTAdLoadType type) {
            this.loadType = type;
            return this;
        }

        public Builder setMediationAdSlot(MediationAdSlot slot) {
            this.mediationAdSlot = slot;
            return this;
        }

        public AdSlot build() {
            return new AdSlot(this);
        }
    }
}
