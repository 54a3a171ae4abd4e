// Stand-in for the Pangle/CSJ ad SDK (an ad service, not rebuilt): plain ads, no network.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }

    /** The bid token for the code position asked about (the bid itself goes to the app's bidding server). */
    public String getBiddingToken(AdSlot adSlot, boolean express, int adType) {
        return "csj-token-" + adSlot.getCodeId();
    }
}
