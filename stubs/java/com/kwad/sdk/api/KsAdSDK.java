// Stand-in for the Kuaishou ad SDK (not served): only its version getter is called.
package com.kwad.sdk.api;

public final class KsAdSDK {
    private KsAdSDK() {
    }

    public static String getSDKVersion() {
        return "3.3.69";
    }
}
