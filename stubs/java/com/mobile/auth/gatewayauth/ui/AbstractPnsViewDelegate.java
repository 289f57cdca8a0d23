/*
 * Stand-in for the Aliyun phone-number auth SDK (not served): the delegate of a custom auth-page layout.
 */
package com.mobile.auth.gatewayauth.ui;

import android.view.View;

public abstract class AbstractPnsViewDelegate {
    public abstract void onViewCreated(View view);
}
