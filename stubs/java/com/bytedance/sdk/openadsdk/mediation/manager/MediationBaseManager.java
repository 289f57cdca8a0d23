// Stand-in for GroMore's per-ad mediation manager (not served): readiness and the ecpm of the filled ad.
package com.bytedance.sdk.openadsdk.mediation.manager;

public final class MediationBaseManager {
    private final MediationAdEcpmInfo ecpm;
    private final boolean express;
    private boolean shown;
    private boolean destroyed;

    public MediationBaseManager(MediationAdEcpmInfo ecpm, boolean express) {
        this.ecpm = ecpm;
        this.express = express;
    }

    /** Ready until shown once or destroyed. */
    public boolean isReady() {
        return !shown && !destroyed;
    }

    public boolean isExpress() {
        return express;
    }

    public MediationAdEcpmInfo getBestEcpm() {
        return ecpm;
    }

    /** The ecpm of the ad on screen: known only once it was shown. */
    public MediationAdEcpmInfo getShowEcpm() {
        return shown ? ecpm : null;
    }

    public void markShown() {
        shown = true;
    }

    public void destroy() {
        destroyed = true;
    }
}
