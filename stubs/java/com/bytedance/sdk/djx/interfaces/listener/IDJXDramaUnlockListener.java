// Stand-in for the Pangrowth drama SDK's unlock listener (IDJXDramaUnlockListener): the SDK asks the app
// to start an unlock, to show its own ad, and tells it how the unlock ended.
package com.bytedance.sdk.djx.interfaces.listener;

import com.bytedance.sdk.djx.DJXRewardAdResult;
import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXDramaUnlockInfo;

import java.util.Map;

public interface IDJXDramaUnlockListener {
    enum UnlockErrorStatus {
        ERROR_AD_ERROR,
        ERROR_AD_NOT_SHOWN,
        ERROR_PAY,
        ERROR_REQUEST_ERROR,
        ERROR_CANCEL
    }

    interface UnlockCallback {
        void onConfirm(DJXDramaUnlockInfo info);
    }

    interface CustomAdCallback {
        void onShow(String price);

        void onRewardVerify(DJXRewardAdResult result);
    }

    void unlockFlowStart(DJXDrama drama, UnlockCallback callback, Map<String, Object> extraMap);

    void unlockFlowEnd(DJXDrama drama, UnlockErrorStatus errCode, Map<String, Object> extraMap);

    void showCustomAd(DJXDrama drama, CustomAdCallback callback);
}
