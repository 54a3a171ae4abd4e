// Stand-in for the Pangle/CSJ ad SDK (an ad service, not rebuilt): plain ads, no network.
package com.bytedance.sdk.openadsdk;

import adstandin.LocalScreen;

import android.content.Context;

import java.util.Collections;
import java.util.List;

/** Answers each load, on the main thread, with one plain ad. */
public class TTAdNative {
    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    public interface FeedAdListener {
        void onError(int code, String message);
        void onFeedAdLoad(List<TTFeedAd> ads);
    }

    public interface DrawFeedAdListener {
        void onError(int code, String message);
        void onDrawFeedAdLoad(List<TTDrawFeedAd> ads);
    }

    public interface NativeAdListener {
        void onError(int code, String message);
        void onNativeAdLoad(List<TTNativeAd> ads);
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);
        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);
        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);
        void onFullScreenVideoCached();
        void onFullScreenVideoCached(TTFullScreenVideoAd ad);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);
        void onRewardVideoAdLoad(TTRewardVideoAd ad);
        void onRewardVideoCached();
        void onRewardVideoCached(TTRewardVideoAd ad);
    }

    public interface CSJSplashAdListener {
        void onSplashLoadSuccess();
        void onSplashLoadFail(CSJAdError error);
        void onSplashRenderSuccess(CSJSplashAd ad);
        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
    }

    /**
     * Each load answers with one ad whatever the slot's adCount is, and onError is never called.
     * The Pangle SDK can return up to adCount ads and reports failures through onError.
     */
    public void loadFeedAd(AdSlot slot, FeedAdListener l) {
        LocalScreen.post(() -> l.onFeedAdLoad(Collections.singletonList(new LocalNativeAd(slot))));
    }

    public void loadDrawFeedAd(AdSlot slot, DrawFeedAdListener l) {
        LocalScreen.post(() -> l.onDrawFeedAdLoad(Collections.singletonList(new LocalNativeAd(slot))));
    }

    public void loadNativeAd(AdSlot slot, NativeAdListener l) {
        LocalScreen.post(() -> l.onNativeAdLoad(Collections.singletonList(new LocalNativeAd(slot))));
    }

    public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener l) {
        LocalScreen.post(() -> l.onNativeExpressAdLoad(Collections.singletonList(new TTNativeExpressAd(context, slot))));
    }

    public void loadExpressDrawFeedAd(AdSlot slot, NativeExpressAdListener l) {
        loadNativeExpressAd(slot, l);
    }

    public void loadInteractionExpressAd(AdSlot slot, NativeExpressAdListener l) {
        loadNativeExpressAd(slot, l);
    }

    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener l) {
        loadNativeExpressAd(slot, l);
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener l) {
        TTFullScreenVideoAd ad = new TTFullScreenVideoAd();
        LocalScreen.post(() -> {
            l.onFullScreenVideoAdLoad(ad);
            l.onFullScreenVideoCached();
            l.onFullScreenVideoCached(ad);
        });
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener l) {
        TTRewardVideoAd ad = new TTRewardVideoAd();
        LocalScreen.post(() -> {
            l.onRewardVideoAdLoad(ad);
            l.onRewardVideoCached();
            l.onRewardVideoCached(ad);
        });
    }

    /**
     * timeoutMs is ignored here. In the Pangle SDK, a splash that is not ready within it ends in
     * onSplashLoadFail.
     */
    public void loadSplashAd(AdSlot slot, CSJSplashAdListener l, int timeoutMs) {
        CSJSplashAd ad = new CSJSplashAd(context);
        LocalScreen.post(() -> {
            l.onSplashLoadSuccess();
            l.onSplashRenderSuccess(ad);
        });
    }
}
