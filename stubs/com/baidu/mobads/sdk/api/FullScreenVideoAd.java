// Stand-in for the Baidu Mobads ad SDK (an ad service, not rebuilt): plain ads, no network.
package com.baidu.mobads.sdk.api;

import adstandin.LocalScreen;

import android.content.Context;

import java.util.HashMap;

/** A plain full-screen video: when shown it "plays" to its end; dismissing it closes. */
public class FullScreenVideoAd {
    private final Context context;
    private final FullScreenVideoAdListener listener;

    public interface FullScreenVideoAdListener {
        void onAdLoaded();
        void onVideoDownloadSuccess();
        void onVideoDownloadFailed();
        void onAdShow();
        void onAdClick();
        void onAdClose(float playScale);
        void onAdSkip(float playScale);
        void playCompletion();
        void onAdFailed(String reason);
    }

    public FullScreenVideoAd(Context context, String placeId, FullScreenVideoAdListener l, boolean useSurfaceView) {
        this.context = context;
        this.listener = l;
    }

    public void setAppSid(String appSid) { }
    public void setRequestParameters(RequestParameters params) { }
    public String getECPMLevel() { return "0"; }
    public void biddingSuccess(String price) { }
    public void biddingFail(String reason, HashMap<String, Object> info) { }

    public void load() {
        LocalScreen.post(() -> {
            listener.onAdLoaded();
            listener.onVideoDownloadSuccess();
        });
    }

    public void show() {
        LocalScreen.show(context, () -> {
            listener.onAdShow();
            listener.playCompletion();
        }, listener::onAdClick, () -> listener.onAdClose(1f));
    }
}
