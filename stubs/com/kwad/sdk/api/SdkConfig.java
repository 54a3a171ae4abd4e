// Stand-in for the Kuaishou ad SDK (an ad service, not rebuilt): plain ads, no network.
package com.kwad.sdk.api;

public class SdkConfig {
    String appId;
    String appName;
    KsCustomController customController;

    public static class Builder {
        private final SdkConfig c = new SdkConfig();

        public Builder appId(String v) { c.appId = v; return this; }
        public Builder appName(String v) { c.appName = v; return this; }
        /**
         * This and the next three settings are ignored; the SDK's builder keeps them.
         */
        public Builder appKey(String v) { return this; }
        public Builder appWebKey(String v) { return this; }
        public Builder showNotification(boolean v) { return this; }
        public Builder debug(boolean v) { return this; }
        public Builder customController(KsCustomController v) { c.customController = v; return this; }
        public SdkConfig build() { return c; }
    }
}
