// Stand-in for the CSJ/GroMore SDK's ad manager (not served): its version and ad loaders.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdManager {
    TTAdManager() {
    }

    public String getSDKVersion() {
        return "6.8.1.0";
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }
}
