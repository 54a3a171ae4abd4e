// Stand-in for the Baidu Mobads ad SDK (an ad service, not rebuilt): plain ads, no network.
package com.baidu.mobads.sdk.api;

import adstandin.LocalScreen;

import android.content.Context;

import java.util.HashMap;

/** A plain reward video: when shown it "plays" to its end and the reward is verified; dismissing it closes. */
public class RewardVideoAd {
    private final Context context;
    private final RewardVideoAdListener listener;

    public interface RewardVideoAdListener {
        void onAdLoaded();
        void onVideoDownloadSuccess();
        void onVideoDownloadFailed();
        void onAdShow();
        void onAdClick();
        void onAdClose(float playScale);
        void onAdSkip(float playScale);
        void onRewardVerify(boolean verified);
        void playCompletion();
        void onAdFailed(String reason);
    }

    public RewardVideoAd(Context context, String placeId, RewardVideoAdListener l, boolean useSurfaceView) {
        this.context = context;
        this.listener = l;
    }

    public void setAppSid(String appSid) { }
    public void setDownloadAppConfirmPolicy(int policy) { }
    public void setUserId(String userId) { }
    public void setExtraInfo(String extra) { }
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
            listener.onRewardVerify(true);
        }, listener::onAdClick, () -> listener.onAdClose(1f));
    }
}
