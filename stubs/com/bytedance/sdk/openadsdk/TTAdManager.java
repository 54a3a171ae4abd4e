// Stand-in for the Pangle/CSJ ad SDK (an ad service, not rebuilt): plain ads, no network.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }

    /** No bidding server here: the token is empty, so the bid fails and a normal load follows. */
    public String getBiddingToken(AdSlot adSlot, boolean express, int adType) {
        return "";
    }
}
