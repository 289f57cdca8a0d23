/* Stand-in for Umeng U-Share (not served): U-Share's log texts. */
package com.umeng.socialize.utils;

public final class UmengText {
    public static final String SOLVE = "解决方案：";

    private UmengText() {
    }
}
