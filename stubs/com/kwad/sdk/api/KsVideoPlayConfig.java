// Stand-in for the Kuaishou ad SDK (an ad service, not rebuilt): plain ads, no network.
package com.kwad.sdk.api;

public class KsVideoPlayConfig {
    boolean soundEnable;

    public void setVideoSoundEnable(boolean v) { soundEnable = v; }

    public static class Builder {
        private final KsVideoPlayConfig c = new KsVideoPlayConfig();

        public Builder showLandscape(boolean v) { return this; }
        public Builder videoSoundEnable(boolean v) { c.soundEnable = v; return this; }
        public KsVideoPlayConfig build() { return c; }
    }
}
