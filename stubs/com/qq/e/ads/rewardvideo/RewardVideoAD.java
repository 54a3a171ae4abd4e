// Stand-in for the GDT (Tencent Youlianghui) ad SDK (an ad service, not rebuilt): plain ads, no network.
package com.qq.e.ads.rewardvideo;

import android.content.Context;

import com.qq.e.ads.LiteAbstractAD;
import adstandin.LocalScreen;

import java.util.HashMap;

/** A plain reward video: loads at once; when shown, "plays" to its end and rewards, then closes when dismissed. */
public class RewardVideoAD extends LiteAbstractAD {
    private final Context context;
    private final RewardVideoADListener listener;
    private boolean shown;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener l) {
        this.context = context;
        this.listener = l;
    }

    public RewardVideoAD(Context context, String posId, RewardVideoADListener l, boolean volumeOn) {
        this(context, posId, l);
    }

    public RewardVideoAD(Context context, String posId, RewardVideoADListener l, boolean volumeOn, String token) {
        this(context, posId, l);
    }

    public void setServerSideVerificationOptions(ServerSideVerificationOptions options) { }
    public boolean hasShown() { return shown; }

    public void loadAD() {
        LocalScreen.post(() -> {
            listener.onADLoad();
            listener.onVideoCached();
        });
    }

    public void showAD() {
        shown = true;
        LocalScreen.show(context, () -> {
            listener.onADShow();
            listener.onADExpose();
            listener.onVideoComplete();
            listener.onReward(new HashMap<>());
        }, listener::onADClick, listener::onADClose);
    }
}
