// Stand-in for the Baidu Mobads ad SDK (an ad service, not rebuilt): plain ads, no network.
package com.baidu.mobads.sdk.api;

import adstandin.LocalScreen;

import android.app.Activity;
import android.content.Context;

import java.util.HashMap;

/** A plain interstitial, shown as a plain dialog that reports exposure, click and close. */
public class ExpressInterstitialAd {
    private ExpressInterstitialListener listener;
    private boolean ready;

    public ExpressInterstitialAd(Context context, String placeId) { }

    public void setAppSid(String appSid) { }
    public void setRequestParameters(RequestParameters params) { }
    public void setLoadListener(ExpressInterstitialListener l) { listener = l; }
    public boolean isReady() { return ready; }
    public String getECPMLevel() { return "0"; }
    public void biddingSuccess(String price) { }
    public void biddingFail(String reason, HashMap<String, Object> info) { }

    public void load() {
        LocalScreen.post(() -> {
            ready = true;
            if (listener == null) return;
            listener.onADLoaded();
            listener.onAdCacheSuccess();
            listener.onVideoDownloadSuccess();
        });
    }

    public void show(Activity activity) {
        ExpressInterstitialListener l = listener;
        if (l == null) return;
        ready = false;
        LocalScreen.show(activity, l::onADExposed, l::onAdClick, l::onAdClose);
    }
}
