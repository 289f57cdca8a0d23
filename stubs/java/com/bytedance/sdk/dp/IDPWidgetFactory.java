// Stand-in for the Pangrowth content SDK's widget factory (com.bytedance.sdk.dp.IDPWidgetFactory).
package com.bytedance.sdk.dp;

public interface IDPWidgetFactory {
    IDPWidget createDraw(DPWidgetDrawParams params);

    void notifyUserInfo(DPUser user);
}
