// Stand-in for the Pangrowth drama SDK's feed (draw) listener (IDJXDrawListener).
package com.bytedance.sdk.djx.interfaces.listener;

public abstract class IDJXDrawListener extends IDJXListener {
    public void onDJXRefreshFinish() {
    }
}
