// Stand-in for the Pangle/CSJ ad SDK (an ad service, not rebuilt): plain ads, no network.
package com.bytedance.sdk.openadsdk;

import adstandin.LocalScreen;

import android.app.Activity;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class TTRewardVideoAd {
    private final long expiration = System.currentTimeMillis() + 30 * 60 * 1000L;
    private RewardAdInteractionListener listener;

    public interface RewardAdInteractionListener {
        void onAdShow();
        void onAdVideoBarClick();
        void onAdClose();
        void onVideoComplete();
        void onVideoError();
        void onSkippedVideo();
        void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo);
        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);
    }

    public Map<String, Object> getMediaExtraInfo() { return new HashMap<>(); }
    public void setDownloadListener(TTAppDownloadListener l) { }
    public void setRewardAdInteractionListener(RewardAdInteractionListener l) { listener = l; }
    public long getExpirationTimestamp() { return expiration; }

    /** The plain video "plays" to its end when shown; the reward is then verified. */
    public void showRewardVideoAd(Activity activity) {
        RewardAdInteractionListener l = listener;
        // With no listener set, nothing is shown, unlike the SDK, which shows the ad without one.
        if (l == null) return;
        LocalScreen.show(activity, () -> {
            l.onAdShow();
            l.onVideoComplete();
            l.onRewardVerify(true, 1, "", 0, "");
            l.onRewardArrived(true, 0, new Bundle());
        }, l::onAdVideoBarClick, l::onAdClose);
    }
}
