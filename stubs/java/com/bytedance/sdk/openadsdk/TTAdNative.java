// Stand-in for the CSJ/GroMore SDK's ad loader (not served). Every request fills at once: the
// callbacks are posted to the main thread with ads of the "pangle" network for the requested slot.
// A request without a slot id fails with code 40006, as the SDK does.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import java.util.ArrayList;
import java.util.List;

public final class TTAdNative {
    static final int ERROR_NO_CODE_ID = 40006;

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        @Deprecated
        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        @Deprecated
        void onFullScreenVideoCached();

        void onFullScreenVideoCached(TTFullScreenVideoAd ad);
    }

    public interface CSJSplashAdListener {
        void onSplashLoadSuccess(CSJSplashAd ad);

        void onSplashLoadFail(CSJAdError error);

        void onSplashRenderSuccess(CSJSplashAd ad);

        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
    }

    public interface FeedAdListener {
        void onError(int code, String message);

        void onFeedAdLoad(List<TTFeedAd> ads);
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());

    TTAdNative(Context context) {
        this.context = context;
    }

    static MediationBaseManager filled(AdSlot slot, boolean express) {
        return new MediationBaseManager(
                new MediationAdEcpmInfo("pangle", slot.getCodeId(), "0", 0, "", "", null), express);
    }

    private static boolean noCode(AdSlot slot) {
        return slot.getCodeId() == null || slot.getCodeId().isEmpty();
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        main.post(() -> {
            if (noCode(slot)) {
                listener.onError(ERROR_NO_CODE_ID, "code id is empty");
                return;
            }
            TTRewardVideoAd ad = new TTRewardVideoAd(filled(slot, false), slot);
            listener.onRewardVideoAdLoad(ad);
            listener.onRewardVideoCached();
            listener.onRewardVideoCached(ad);
        });
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        main.post(() -> {
            if (noCode(slot)) {
                listener.onError(ERROR_NO_CODE_ID, "code id is empty");
                return;
            }
            TTFullScreenVideoAd ad = new TTFullScreenVideoAd(filled(slot, false));
            listener.onFullScreenVideoAdLoad(ad);
            listener.onFullScreenVideoCached();
            listener.onFullScreenVideoCached(ad);
        });
    }

    public void loadSplashAd(AdSlot slot, CSJSplashAdListener listener, int timeoutMs) {
        main.post(() -> {
            if (noCode(slot)) {
                listener.onSplashLoadFail(new CSJAdError(ERROR_NO_CODE_ID, "code id is empty"));
                return;
            }
            CSJSplashAd ad = new CSJSplashAd(filled(slot, false));
            listener.onSplashLoadSuccess(ad);
            listener.onSplashRenderSuccess(ad);
        });
    }

    public void loadFeedAd(AdSlot slot, FeedAdListener listener) {
        main.post(() -> {
            if (noCode(slot)) {
                listener.onError(ERROR_NO_CODE_ID, "code id is empty");
                return;
            }
            List<TTFeedAd> ads = new ArrayList<>();
            for (int i = 0; i < Math.max(1, slot.getAdCount()); i++) {
                ads.add(new TTFeedAd(context, filled(slot, true), slot));
            }
            listener.onFeedAdLoad(ads);
        });
    }

    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        main.post(() -> {
            if (noCode(slot)) {
                listener.onError(ERROR_NO_CODE_ID, "code id is empty");
                return;
            }
            List<TTNativeExpressAd> ads = new ArrayList<>();
            for (int i = 0; i < Math.max(1, slot.getAdCount()); i++) {
                ads.add(new TTNativeExpressAd(context, filled(slot, true), slot));
            }
            listener.onNativeExpressAdLoad(ads);
        });
    }
}
