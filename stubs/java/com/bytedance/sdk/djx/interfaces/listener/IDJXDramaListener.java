// Stand-in for the Pangrowth drama SDK's detail-player listener (IDJXDramaListener).
package com.bytedance.sdk.djx.interfaces.listener;

import java.util.Map;

public abstract class IDJXDramaListener extends IDJXListener {
    public void onDJXSeekTo(int position, long time) {
    }

    public void onDramaSwitch(Map<String, Object> map) {
    }
}
