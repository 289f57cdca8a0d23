/* Stand-in for Umeng U-Share (not served): the help topics U-Share's failure logs point to. */
package com.umeng.socialize.utils;

public final class UrlUtil {
    public static final String ALL_AUTHFAIL = "授权失败，请检查平台配置与应用签名";
    public static final String ALL_SHAREFAIL = "分享失败，请检查平台配置与应用签名";

    private UrlUtil() {
    }
}
