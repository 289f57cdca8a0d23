// Stand-in for the Baidu ad SDK (not served): only its version getter is called.
package com.baidu.mobads.sdk.api;

public final class AdSettings {
    private AdSettings() {
    }

    public static String getSDKVersion() {
        return "9.371";
    }
}
