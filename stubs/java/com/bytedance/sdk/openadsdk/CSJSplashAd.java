// Stand-in for the CSJ/GroMore splash ad (not served). Shown into a container, it puts a plain view
// there, then reports show and, its 5 s countdown over with no click, close, posted to the main thread.
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

public final class CSJSplashAd {
    public static final int CLOSE_COUNTDOWN_OVER = 3;

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    private final MediationBaseManager manager;
    private SplashAdListener listener;
    private View splashView;

    CSJSplashAd(MediationBaseManager manager) {
        this.manager = manager;
    }

    public MediationBaseManager getMediationManager() {
        return manager;
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    public View getSplashView() {
        return splashView;
    }

    public void showSplashView(ViewGroup container) {
        if (container == null || !manager.isReady()) {
            return;
        }
        manager.markShown();
        splashView = new View(container.getContext());
        container.addView(splashView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // the callbacks go to the listener set by the time the view is on screen
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> {
            if (listener != null) listener.onSplashAdShow(this);
        });
        // the countdown (5 s) also runs on the SDK's own timer: it ends no sooner than 1 s of real time
        long shownAt = System.currentTimeMillis();
        main.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (System.currentTimeMillis() - shownAt < 1_000) {
                    main.postDelayed(this, 200);
                } else if (listener != null) {
                    listener.onSplashAdClose(CSJSplashAd.this, CLOSE_COUNTDOWN_OVER);
                }
            }
        }, 5_000);
    }
}
