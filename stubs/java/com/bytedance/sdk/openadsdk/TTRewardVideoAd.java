// Stand-in for the CSJ/GroMore reward video ad (not served). Shown, it plays through without a click:
// show at once, then after VIDEO_MS video complete, a verified reward (with a transId) and close,
// on the main thread.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import java.util.UUID;

public final class TTRewardVideoAd {
    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onSkippedVideo();

        @Deprecated
        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);

        void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo);
    }

    /** How long the stand-in's video plays. */
    public static final long VIDEO_MS = 1000;

    private final MediationBaseManager manager;
    private final AdSlot slot;
    private RewardAdInteractionListener listener;

    TTRewardVideoAd(MediationBaseManager manager, AdSlot slot) {
        this.manager = manager;
        this.slot = slot;
    }

    public MediationBaseManager getMediationManager() {
        return manager;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        if (!manager.isReady()) {
            return;
        }
        manager.markShown();
        RewardAdInteractionListener l = listener;
        if (l == null) {
            return;
        }
        Handler main = new Handler(Looper.getMainLooper());
        main.post(l::onAdShow);
        main.postDelayed(() -> {
            l.onVideoComplete();
            int amount = slot.getMediationAdSlot() != null ? slot.getMediationAdSlot().getRewardAmount() : 1;
            String name = slot.getMediationAdSlot() != null ? slot.getMediationAdSlot().getRewardName() : "";
            l.onRewardVerify(true, amount, name, 0, null);
            Bundle extra = new Bundle();
            extra.putString("transId", UUID.randomUUID().toString().replace("-", ""));
            extra.putInt("rewardAmount", amount);
            extra.putString("rewardName", name);
            l.onRewardArrived(true, 0, extra);
            l.onAdClose();
        }, VIDEO_MS);
    }
}
