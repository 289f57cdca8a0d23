// Stand-in for the Pangrowth drama SDK's widget factory (com.bytedance.sdk.djx.IDJXWidgetFactory).
package com.bytedance.sdk.djx;

import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams;
import com.bytedance.sdk.djx.params.DJXWidgetDrawParams;

public interface IDJXWidgetFactory {
    IDJXWidget createDramaDetail(DJXWidgetDramaDetailParams params);

    IDJXWidget createDraw(DJXWidgetDrawParams params);
}
