// Stand-in for GroMore's ecpm info of a loaded ad (not served): which network and slot filled it, at what price.
package com.bytedance.sdk.openadsdk.mediation.manager;

public final class MediationAdEcpmInfo {
    private final String sdkName;
    private final String slotId;
    private final String ecpm;
    private final int reqBiddingType;
    private final String segmentId;
    private final String abTestId;
    private final String errorMsg;

    public MediationAdEcpmInfo(String sdkName, String slotId, String ecpm, int reqBiddingType,
                               String segmentId, String abTestId, String errorMsg) {
        this.sdkName = sdkName;
        this.slotId = slotId;
        this.ecpm = ecpm;
        this.reqBiddingType = reqBiddingType;
        this.segmentId = segmentId;
        this.abTestId = abTestId;
        this.errorMsg = errorMsg;
    }

    public String getSdkName() {
        return sdkName;
    }

    public String getSlotId() {
        return slotId;
    }

    public String getEcpm() {
        return ecpm;
    }

    public int getReqBiddingType() {
        return reqBiddingType;
    }

    public String getSegmentId() {
        return segmentId;
    }

    public String getAbTestId() {
        return abTestId;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    @Override
    public String toString() {
        return "MediationAdEcpmInfo{sdkName=" + sdkName + ", slotId=" + slotId + ", ecpm=" + ecpm
                + ", reqBiddingType=" + reqBiddingType + ", segmentId=" + segmentId + "}";
    }
}
