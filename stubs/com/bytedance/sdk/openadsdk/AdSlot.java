// Stand-in for the Pangle/CSJ ad SDK (an ad service, not rebuilt): plain ads, no network.
package com.bytedance.sdk.openadsdk;

public class AdSlot {
    String codeId;
    int adCount = 1;
    String mediaExtra;
    String bidAdm;
    float expressWidth;
    float expressHeight;

    public String getCodeId() { return codeId; }

    /**
     * setSupportDeepLink, setImageAcceptedSize, setUserID, setOrientation, setNativeAdType,
     * supportRenderControl, setPrimeRit and setAdloadSeq store nothing here, while the Pangle
     * builder keeps them on the slot.
     */
    public static class Builder {
        private final AdSlot s = new AdSlot();

        public Builder setCodeId(String v) { s.codeId = v; return this; }
        public Builder setSupportDeepLink(boolean v) { return this; }
        public Builder setAdCount(int v) { s.adCount = v; return this; }
        public Builder setImageAcceptedSize(int w, int h) { return this; }
        public Builder setExpressViewAcceptedSize(float w, float h) { s.expressWidth = w; s.expressHeight = h; return this; }
        public Builder setUserID(String v) { return this; }
        public Builder setMediaExtra(String v) { s.mediaExtra = v; return this; }
        public Builder setOrientation(int v) { return this; }
        public Builder setNativeAdType(int v) { return this; }
        public Builder supportRenderControl() { return this; }
        public Builder withBid(String v) { s.bidAdm = v; return this; }
        public Builder setPrimeRit(String v) { return this; }
        public Builder setAdloadSeq(int v) { return this; }
        public AdSlot build() { return s; }
    }
}
