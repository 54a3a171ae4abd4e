// Stand-in for the GDT (Tencent Youlianghui) ad SDK (an ad service, not rebuilt): plain ads, no network.
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.graphics.Color;
import android.widget.FrameLayout;

import adstandin.LocalScreen;

import java.util.HashMap;
import java.util.Map;

/** A plain banner: received on load, exposed when attached, clicked on a tap. */
public class UnifiedBannerView extends FrameLayout {
    private UnifiedBannerADListener listener;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener l) {
        super(activity);
        listener = l;
        setBackgroundColor(Color.LTGRAY);
        setMinimumHeight(100);
        setOnClickListener(v -> { if (listener != null) listener.onADClicked(); });
    }

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener l, Map<String, String> params, String token) {
        this(activity, posId, l);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (listener != null) listener.onADExposure();
    }

    public void setRefresh(int seconds) { }
    public void loadAD() { LocalScreen.post(() -> { if (listener != null) listener.onADReceive(); }); }
    public void destroy() { listener = null; }
    public int getECPM() { return 0; }
    public String getECPMLevel() { return "0"; }
    public Map<String, Object> getExtraInfo() { return new HashMap<>(); }
    public void sendWinNotification(int price) { }
    public void sendLossNotification(int price, int reason, String adnId) { }
}
