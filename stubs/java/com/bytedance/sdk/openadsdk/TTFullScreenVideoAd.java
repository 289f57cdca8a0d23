// Stand-in for the CSJ/GroMore full-screen (interstitial) video ad (not served). Shown, it plays
// through without a click: show, video complete and close, posted to the main thread.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

public final class TTFullScreenVideoAd {
    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }

    private final MediationBaseManager manager;
    private FullScreenVideoAdInteractionListener listener;

    TTFullScreenVideoAd(MediationBaseManager manager) {
        this.manager = manager;
    }

    public MediationBaseManager getMediationManager() {
        return manager;
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showFullScreenVideoAd(Activity activity) {
        if (!manager.isReady()) {
            return;
        }
        manager.markShown();
        FullScreenVideoAdInteractionListener l = listener;
        if (l == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            l.onAdShow();
            l.onVideoComplete();
            l.onAdClose();
        });
    }
}
