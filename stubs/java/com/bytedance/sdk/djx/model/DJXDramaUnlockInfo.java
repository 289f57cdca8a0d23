// Stand-in for the Pangrowth drama SDK's unlock answer (com.bytedance.sdk.djx.model.DJXDramaUnlockInfo):
// which drama, how many episodes one unlock opens, by what method, and whether to cancel.
package com.bytedance.sdk.djx.model;

public class DJXDramaUnlockInfo {
    public final long dramaId;
    public final int lockSet;
    public final DJXDramaUnlockMethod method;
    public final boolean cancelUnlock;

    public DJXDramaUnlockInfo(long dramaId, int lockSet, DJXDramaUnlockMethod method, boolean cancelUnlock) {
        this.dramaId = dramaId;
        this.lockSet = lockSet;
        this.method = method;
        this.cancelUnlock = cancelUnlock;
    }
}
