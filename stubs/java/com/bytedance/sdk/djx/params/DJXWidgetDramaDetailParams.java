// Stand-in for the Pangrowth drama SDK's detail widget params (com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams).
package com.bytedance.sdk.djx.params;

import com.bytedance.sdk.djx.model.DJXDramaDetailConfig;

public class DJXWidgetDramaDetailParams {
    public final long dramaId;
    public final int index;
    public final DJXDramaDetailConfig config;
    /** Start position in seconds. */
    public int currentDuration;

    private DJXWidgetDramaDetailParams(long dramaId, int index, DJXDramaDetailConfig config) {
        this.dramaId = dramaId;
        this.index = index;
        this.config = config;
    }

    public static DJXWidgetDramaDetailParams obtain(long dramaId, int index, DJXDramaDetailConfig config) {
        return new DJXWidgetDramaDetailParams(dramaId, index, config);
    }

    public DJXWidgetDramaDetailParams currentDuration(int seconds) {
        currentDuration = seconds;
        return this;
    }
}
