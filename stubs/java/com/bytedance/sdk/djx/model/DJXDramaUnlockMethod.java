// Stand-in for the Pangrowth drama SDK's unlock method (com.bytedance.sdk.djx.model.DJXDramaUnlockMethod).
package com.bytedance.sdk.djx.model;

public enum DJXDramaUnlockMethod {
    METHOD_AD,
    METHOD_PAY
}
