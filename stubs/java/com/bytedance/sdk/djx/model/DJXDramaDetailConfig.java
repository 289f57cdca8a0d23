// Stand-in for the Pangrowth drama SDK's detail-player config (com.bytedance.sdk.djx.model.DJXDramaDetailConfig):
// keeps the unlock mode, the free episode count, the unlock and player listeners and the display flags.
package com.bytedance.sdk.djx.model;

import android.view.View;

import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaListener;
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener;

public class DJXDramaDetailConfig {
    public final DJXDramaUnlockAdMode adMode;
    public final int freeSet;
    public final IDJXDramaUnlockListener unlockListener;
    public IDJXDramaListener listener;
    public boolean hideMore;
    public boolean hideRewardDialog;
    public boolean hideCellularToast;
    public boolean hideBack;
    public View.OnClickListener backListener;
    public boolean hideTopInfo;
    public boolean hideLikeButton;
    public boolean hideFavorButton;
    public boolean infiniteScrollEnabled = true;
    public boolean hideBottomInfo;
    public int bottomOffset;
    public int scriptTipsTopMargin;

    private DJXDramaDetailConfig(DJXDramaUnlockAdMode adMode, int freeSet, IDJXDramaUnlockListener unlockListener) {
        this.adMode = adMode;
        this.freeSet = freeSet;
        this.unlockListener = unlockListener;
    }

    public static DJXDramaDetailConfig obtain(DJXDramaUnlockAdMode adMode, int freeSet, IDJXDramaUnlockListener unlockListener) {
        return new DJXDramaDetailConfig(adMode, freeSet, unlockListener);
    }

    public DJXDramaDetailConfig hideMore(boolean hide) { hideMore = hide; return this; }

    public DJXDramaDetailConfig hideRewardDialog(boolean hide) { hideRewardDialog = hide; return this; }

    public DJXDramaDetailConfig hideCellularToast(boolean hide) { hideCellularToast = hide; return this; }

    public DJXDramaDetailConfig hideBack(boolean hide, View.OnClickListener listener) {
        hideBack = hide;
        backListener = listener;
        return this;
    }

    public DJXDramaDetailConfig hideTopInfo(boolean hide) { hideTopInfo = hide; return this; }

    public DJXDramaDetailConfig hideLikeButton(boolean hide) { hideLikeButton = hide; return this; }

    public DJXDramaDetailConfig hideFavorButton(boolean hide) { hideFavorButton = hide; return this; }

    public DJXDramaDetailConfig infiniteScrollEnabled(boolean enabled) { infiniteScrollEnabled = enabled; return this; }

    public DJXDramaDetailConfig hideBottomInfo(boolean hide) { hideBottomInfo = hide; return this; }

    public DJXDramaDetailConfig setBottomOffset(int offset) { bottomOffset = offset; return this; }

    public DJXDramaDetailConfig setScriptTipsTopMargin(int margin) { scriptTipsTopMargin = margin; return this; }

    public DJXDramaDetailConfig listener(IDJXDramaListener listener) { this.listener = listener; return this; }
}
