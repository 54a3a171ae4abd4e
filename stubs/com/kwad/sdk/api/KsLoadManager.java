// Stand-in for the Kuaishou ad SDK (an ad service, not rebuilt): plain ads, no network.
package com.kwad.sdk.api;

import adstandin.LocalScreen;

import android.content.Context;

import java.util.Collections;
import java.util.List;

/** Answers each load, on the main thread, with one plain ad. */
public class KsLoadManager {
    private final Context context;

    KsLoadManager(Context context) { this.context = context; }

    public interface DrawAdListener {
        void onError(int code, String msg);
        void onDrawAdLoad(List<KsDrawAd> ads);
    }

    public interface InterstitialAdListener {
        void onError(int code, String msg);
        void onRequestResult(int count);
        void onInterstitialAdLoad(List<KsInterstitialAd> ads);
    }

    public interface SplashScreenAdListener {
        void onError(int code, String msg);
        void onRequestResult(int count);
        void onSplashScreenAdLoad(KsSplashScreenAd ad);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String msg);
        void onFullScreenVideoResult(List<KsFullScreenVideoAd> ads);
        void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> ads);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String msg);
        void onRewardVideoResult(List<KsRewardVideoAd> ads);
        void onRewardVideoAdLoad(List<KsRewardVideoAd> ads);
    }

    /** The bid token for the scene's position. */
    public String getBidRequestToken(KsScene scene) { return "ks-token-" + scene.getPosId(); }

    /**
     * Every load here ignores its scene, answers with exactly one ad and never calls onError; the
     * SDK can return several ads, none, or an error.
     */
    public void loadDrawAd(KsScene scene, DrawAdListener l) {
        LocalScreen.post(() -> l.onDrawAdLoad(Collections.singletonList(new KsDrawAd(context))));
    }

    public void loadInterstitialAd(KsScene scene, InterstitialAdListener l) {
        LocalScreen.post(() -> {
            l.onRequestResult(1);
            l.onInterstitialAdLoad(Collections.singletonList(new KsInterstitialAd()));
        });
    }

    public void loadSplashScreenAd(KsScene scene, SplashScreenAdListener l) {
        LocalScreen.post(() -> {
            l.onRequestResult(1);
            l.onSplashScreenAdLoad(new KsSplashScreenAd());
        });
    }

    public void loadFullScreenVideoAd(KsScene scene, FullScreenVideoAdListener l) {
        List<KsFullScreenVideoAd> ads = Collections.singletonList(new KsFullScreenVideoAd());
        LocalScreen.post(() -> {
            l.onFullScreenVideoResult(ads);
            l.onFullScreenVideoAdLoad(ads);
        });
    }

    public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener l) {
        List<KsRewardVideoAd> ads = Collections.singletonList(new KsRewardVideoAd());
        LocalScreen.post(() -> {
            l.onRewardVideoResult(ads);
            l.onRewardVideoAdLoad(ads);
        });
    }
}
