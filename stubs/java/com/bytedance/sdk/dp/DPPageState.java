// Stand-in for the Pangrowth content SDK's page state (com.bytedance.sdk.dp.DPPageState).
package com.bytedance.sdk.dp;

public enum DPPageState {
    ON_RESUME,
    ON_PAUSE
}
