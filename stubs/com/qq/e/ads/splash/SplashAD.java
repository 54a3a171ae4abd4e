// Stand-in for the GDT (Tencent Youlianghui) ad SDK (an ad service, not rebuilt): plain ads, no network.
package com.qq.e.ads.splash;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.ads.LiteAbstractAD;
import adstandin.LocalScreen;

/** A plain splash: fetched at once; shown in a container, clicked on a tap, dismissed when its 5 s count ends. */
public class SplashAD extends LiteAbstractAD {
    static final long COUNT_DOWN_MS = 5000;
    private final Context context;
    private final SplashADListener listener;
    private boolean dismissed;

    public SplashAD(Context context, String posId, SplashADListener l, int fetchDelay) {
        this.context = context;
        this.listener = l;
    }

    public SplashAD(Context context, String posId, SplashADListener l, int fetchDelay, String token) {
        this(context, posId, l, fetchDelay);
    }

    public void fetchAdOnly() {
        LocalScreen.post(() -> listener.onADLoaded(System.currentTimeMillis() + 30 * 60 * 1000L));
    }

    public void showAd(ViewGroup container) {
        View v = LocalScreen.plainView(container.getContext(), "Ad");
        v.setOnClickListener(x -> listener.onADClicked());
        container.addView(v);
        listener.onADPresent();
        listener.onADExposure();
        listener.onADTick(COUNT_DOWN_MS);
        LocalScreen.postDelayed(() -> {
            if (dismissed) return;
            dismissed = true;
            listener.onADTick(0);
            listener.onADDismissed();
        }, COUNT_DOWN_MS);
    }
}
