// Stand-in for the Kuaishou ad SDK (an ad service, not rebuilt): plain ads, no network.
package com.kwad.sdk.api;

import adstandin.LocalScreen;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/** A plain full-screen video: when shown it "plays" to its end; dismissing it ends the page. */
public class KsFullScreenVideoAd {
    private FullScreenVideoAdInteractionListener listener;

    public interface FullScreenVideoAdInteractionListener {
        void onAdClicked();
        void onPageDismiss();
        void onVideoPlayError(int code, int extra);
        void onVideoPlayEnd();
        void onVideoPlayStart();
        void onSkippedVideo();
    }

    public Map<String, Object> getMediaExtraInfo() { return new HashMap<>(); }
    public boolean isAdEnable() { return true; }
    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener l) { listener = l; }

    public void showFullScreenVideoAd(Activity activity, KsVideoPlayConfig config) {
        FullScreenVideoAdInteractionListener l = listener;
        if (l == null) return;
        LocalScreen.show(activity, () -> {
            l.onVideoPlayStart();
            l.onVideoPlayEnd();
        }, l::onAdClicked, l::onPageDismiss);
    }
}
