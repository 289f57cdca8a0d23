// Stand-in for the CSJ/GroMore express ad used for banners (not served): render() makes its view at
// the requested size and reports render success and show to the interaction listener.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

public final class TTNativeExpressAd {
    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    private final Context context;
    private final MediationBaseManager manager;
    private final AdSlot slot;
    private ExpressAdInteractionListener listener;
    private TTAdDislike.DislikeInteractionCallback dislike;
    private View expressAdView;

    TTNativeExpressAd(Context context, MediationBaseManager manager, AdSlot slot) {
        this.context = context;
        this.manager = manager;
        this.slot = slot;
    }

    public MediationBaseManager getMediationManager() {
        return manager;
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        this.dislike = callback;
    }

    public View getExpressAdView() {
        return expressAdView;
    }

    public void render() {
        ExpressAdInteractionListener l = listener;
        if (!manager.isReady()) {
            if (l != null) {
                l.onRenderFail(null, "ad was shown or destroyed", 40004);
            }
            return;
        }
        manager.markShown();
        expressAdView = new View(context);
        // an ad of its own height (100 dp), as an ad view lays itself out
        expressAdView.setLayoutParams(new android.view.ViewGroup.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, (int) (100 * context.getResources().getDisplayMetrics().density)));
        if (l == null) {
            return;
        }
        View view = expressAdView;
        new Handler(Looper.getMainLooper()).post(() -> {
            l.onRenderSuccess(view, slot.getExpressViewAcceptedWidth(), slot.getExpressViewAcceptedHeight());
            l.onAdShow(view, 1);
        });
    }

    public void destroy() {
        manager.destroy();
    }
}
