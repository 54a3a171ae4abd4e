// Stand-in for the GDT (Tencent Youlianghui) ad SDK (an ad service, not rebuilt): plain ads, no network.
package com.qq.e.ads.cfg;

public class VideoOption {
    boolean autoPlayMuted = true;

    public static class Builder {
        private final VideoOption o = new VideoOption();

        public Builder setAutoPlayMuted(boolean v) { o.autoPlayMuted = v; return this; }
        public Builder setDetailPageMuted(boolean v) { return this; }
        public Builder setAutoPlayPolicy(int v) { return this; }
        public VideoOption build() { return o; }
    }
}
