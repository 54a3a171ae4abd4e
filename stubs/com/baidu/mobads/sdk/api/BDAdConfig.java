// Stand-in for the Baidu Mobads ad SDK (an ad service, not rebuilt): plain ads, no network.
package com.baidu.mobads.sdk.api;

import android.content.Context;

public class BDAdConfig {
    static String appSid;
    private String sid;

    public void init() { appSid = sid; }

    public static class Builder {
        private final BDAdConfig c = new BDAdConfig();

        public Builder setAppName(String v) { return this; }
        public Builder setAppsid(String v) { c.sid = v; return this; }
        public BDAdConfig build(Context context) { return c; }
    }
}
