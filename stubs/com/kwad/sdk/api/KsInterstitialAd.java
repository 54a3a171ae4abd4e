// Stand-in for the Kuaishou ad SDK (an ad service, not rebuilt): plain ads, no network.
package com.kwad.sdk.api;

import adstandin.LocalScreen;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/** A plain interstitial, shown as a plain dialog that reports show, click and close. */
public class KsInterstitialAd {
    private AdInteractionListener listener;

    public interface AdInteractionListener {
        void onAdClicked();
        void onAdShow();
        void onAdClosed();
        void onPageDismiss();
        void onVideoPlayError(int code, int extra);
        void onVideoPlayEnd();
        void onVideoPlayStart();
        void onSkippedAd();
    }

    public Map<String, Object> getMediaExtraInfo() { return new HashMap<>(); }
    public void setAdInteractionListener(AdInteractionListener l) { listener = l; }

    public void showInterstitialAd(Activity activity, KsVideoPlayConfig config) {
        AdInteractionListener l = listener;
        if (l == null) return;
        LocalScreen.show(activity, () -> {
            l.onAdShow();
            l.onVideoPlayStart();
            l.onVideoPlayEnd();
        }, l::onAdClicked, () -> {
            l.onAdClosed();
            l.onPageDismiss();
        });
    }
}
