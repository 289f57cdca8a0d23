/* Stand-in for Umeng U-Share (not served): the share platforms the app names, with the package of each platform's app. */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN("com.tencent.mm"),
    WEIXIN_CIRCLE("com.tencent.mm");

    private final String appPackage;

    SHARE_MEDIA(String appPackage) {
        this.appPackage = appPackage;
    }

    /** The package of the app that shares to this platform. */
    public String getAppPackage() {
        return appPackage;
    }
}
