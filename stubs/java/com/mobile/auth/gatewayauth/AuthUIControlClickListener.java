/*
 * Stand-in for the Aliyun phone-number auth SDK (not served): clicks on the auth page's controls.
 */
package com.mobile.auth.gatewayauth;

import android.content.Context;

public interface AuthUIControlClickListener {
    void onClick(String code, Context context, String jsonString);
}
