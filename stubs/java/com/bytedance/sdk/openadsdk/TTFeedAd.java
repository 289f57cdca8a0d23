// Stand-in for the CSJ/GroMore feed ad (not served), an express (template) ad: render() makes its
// view at the requested size and reports render success and show to the render listener.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

public final class TTFeedAd {
    private final Context context;
    private final MediationBaseManager manager;
    private final AdSlot slot;
    private MediationExpressRenderListener renderListener;
    private TTAdDislike.DislikeInteractionCallback dislike;
    private View adView;

    TTFeedAd(Context context, MediationBaseManager manager, AdSlot slot) {
        this.context = context;
        this.manager = manager;
        this.slot = slot;
    }

    public MediationBaseManager getMediationManager() {
        return manager;
    }

    public void setExpressRenderListener(MediationExpressRenderListener listener) {
        this.renderListener = listener;
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        this.dislike = callback;
    }

    public View getAdView() {
        return adView;
    }

    public void render() {
        if (!manager.isReady()) {
            if (renderListener != null) {
                renderListener.onRenderFail(null, "ad was shown or destroyed", 40004);
            }
            return;
        }
        manager.markShown();
        adView = new View(context);
        // an ad of its own height (100 dp), as an ad view lays itself out
        adView.setLayoutParams(new android.view.ViewGroup.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, (int) (100 * context.getResources().getDisplayMetrics().density)));
        MediationExpressRenderListener l = renderListener;
        if (l == null) {
            return;
        }
        View view = adView;
        new Handler(Looper.getMainLooper()).post(() -> {
            l.onRenderSuccess(view, slot.getImgAcceptedWidth(), slot.getImgAcceptedHeight(), true);
            l.onAdShow();
        });
    }

    public void destroy() {
        manager.destroy();
    }
}
