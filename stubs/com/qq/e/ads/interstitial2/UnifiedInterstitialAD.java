// Stand-in for the GDT (Tencent Youlianghui) ad SDK (an ad service, not rebuilt): plain ads, no network.
package com.qq.e.ads.interstitial2;

import android.app.Activity;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.cfg.VideoOption;
import adstandin.LocalScreen;

import java.util.Map;

/** A plain interstitial: loads at once; shown as a plain dialog that reports open, click and close. */
public class UnifiedInterstitialAD extends LiteAbstractAD {
    private final Activity activity;
    private final UnifiedInterstitialADListener listener;
    private UnifiedInterstitialMediaListener mediaListener;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener l) {
        this.activity = activity;
        this.listener = l;
    }

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener l, Map<String, String> params, String token) {
        this(activity, posId, l);
    }

    public void setVideoOption(VideoOption option) { }
    public void setMediaListener(UnifiedInterstitialMediaListener l) { mediaListener = l; }
    public void destroy() { }

    public void loadAD() {
        LocalScreen.post(() -> {
            listener.onADReceive();
            listener.onRenderSuccess();
            listener.onVideoCached();
        });
    }

    public void loadFullScreenAD() { loadAD(); }

    public void show(Activity act) {
        LocalScreen.show(act != null ? act : activity, () -> {
            listener.onADOpened();
            listener.onADExposure();
            if (mediaListener != null) mediaListener.onVideoComplete();
        }, listener::onADClicked, listener::onADClosed);
    }

    public void show() { show(activity); }
    public void showFullScreenAD(Activity act) { show(act); }
}
