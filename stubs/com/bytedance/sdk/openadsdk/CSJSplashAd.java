// Stand-in for the Pangle/CSJ ad SDK (an ad service, not rebuilt): plain ads, no network.
package com.bytedance.sdk.openadsdk;

import adstandin.LocalScreen;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

/** A plain splash: shown when put in a container, clicked on a tap, closed when its 5 s count ends. */
public class CSJSplashAd {
    static final long COUNT_DOWN_MS = 5000;
    private final View view;
    private SplashAdListener listener;
    private SplashClickEyeListener clickEyeListener;
    private boolean closed;

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);
        void onSplashAdClick(CSJSplashAd ad);
        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    public interface SplashClickEyeListener {
        void onSplashClickEyeReadyToShow(CSJSplashAd ad);
        void onSplashClickEyeClick();
        void onSplashClickEyeClose();
    }

    CSJSplashAd(Context context) {
        view = LocalScreen.plainView(context, "Ad");
        view.setOnClickListener(v -> { if (listener != null) listener.onSplashAdClick(this); });
    }

    public Map<String, Object> getMediaExtraInfo() { return new HashMap<>(); }
    public int getInteractionType() { return 3; }
    public void setDownloadListener(TTAppDownloadListener l) { }
    public void setSplashAdListener(SplashAdListener l) { listener = l; }
    public void setSplashClickEyeListener(SplashClickEyeListener l) { clickEyeListener = l; }
    public View getSplashView() { return view; }
    public int[] getSplashClickEyeSizeToDp() { return new int[]{100, 160}; }

    public void showSplashView(ViewGroup container) {
        if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
        container.addView(view);
        if (listener != null) listener.onSplashAdShow(this);
        LocalScreen.postDelayed(() -> {
            if (closed) return;
            closed = true;
            if (clickEyeListener != null) clickEyeListener.onSplashClickEyeReadyToShow(this);
            if (listener != null) listener.onSplashAdClose(this, 2);
        }, COUNT_DOWN_MS);
    }

    /** Puts the small click-eye view in the container; a tap on it reports onSplashClickEyeClick. */
    public void showSplashClickEyeView(ViewGroup container) {
        View eye = LocalScreen.plainView(container.getContext(), "Ad");
        eye.setOnClickListener(v -> { if (clickEyeListener != null) clickEyeListener.onSplashClickEyeClick(); });
        container.addView(eye);
    }
}
