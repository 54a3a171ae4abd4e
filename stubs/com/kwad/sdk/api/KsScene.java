// Stand-in for the Kuaishou ad SDK (an ad service, not rebuilt): plain ads, no network.
package com.kwad.sdk.api;

import java.util.Map;

public class KsScene {
    long posId;
    String bidResponse;

    public long getPosId() { return posId; }

    public static class Builder {
        private final KsScene s = new KsScene();

        public Builder(long posId) { s.posId = posId; }
        public Builder rewardCallbackExtraData(Map<String, String> data) { return this; }
        public Builder setBidResponse(String v) { s.bidResponse = v; return this; }
        public KsScene build() { return s; }
    }
}
