// Stand-in for the GroMore privacy config (not served): the app's list of installed apps it may share.
package com.bytedance.sdk.openadsdk.mediation.init;

import java.util.List;

public abstract class MediationPrivacyConfig {
    public List<String> getCustomAppList() {
        return null;
    }
}
