// Stand-in for the CSJ/GroMore SDK's privacy controller (not served): the app overrides what it allows.
package com.bytedance.sdk.openadsdk;

import com.bytedance.sdk.openadsdk.mediation.init.MediationPrivacyConfig;

public abstract class TTCustomController {
    public boolean alist() {
        return true;
    }

    public MediationPrivacyConfig getMediationPrivacyConfig() {
        return null;
    }
}
