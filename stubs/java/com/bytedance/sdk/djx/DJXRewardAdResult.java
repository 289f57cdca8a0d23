// Stand-in for the Pangrowth drama SDK's reward result (com.bytedance.sdk.djx.DJXRewardAdResult).
package com.bytedance.sdk.djx;

public class DJXRewardAdResult {
    private final boolean rewardValid;

    public DJXRewardAdResult(boolean rewardValid) {
        this.rewardValid = rewardValid;
    }

    public boolean isRewardValid() {
        return rewardValid;
    }
}
