// Stand-in for the GDT (Tencent YLH) ad SDK (not served): only its version getter is called.
package com.qq.e.comm.managers.status;

public final class SDKStatus {
    private SDKStatus() {
    }

    public static String getIntegrationSDKVersion() {
        return "4.611.1481";
    }
}
