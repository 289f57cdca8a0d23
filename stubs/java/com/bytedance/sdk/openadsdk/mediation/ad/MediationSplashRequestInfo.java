// Stand-in for GroMore's fallback splash source (not served): the network, app and slot ids.
package com.bytedance.sdk.openadsdk.mediation.ad;

public class MediationSplashRequestInfo {
    private final String adnName;
    private final String appId;
    private final String adnSlotId;
    private final String appKey;

    public MediationSplashRequestInfo(String adnName, String appId, String adnSlotId, String appKey) {
        this.adnName = adnName;
        this.appId = appId;
        this.adnSlotId = adnSlotId;
        this.appKey = appKey;
    }

    public String getAdnName() {
        return adnName;
    }

    public String getAppId() {
        return appId;
    }

    public String getAdnSlotId() {
        return adnSlotId;
    }

    public String getAppKey() {
        return appKey;
    }
}
