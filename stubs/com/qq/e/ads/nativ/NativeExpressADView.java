// Stand-in for the GDT (Tencent Youlianghui) ad SDK (an ad service, not rebuilt): plain ads, no network.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;

import com.qq.e.comm.pi.AdData;
import adstandin.LocalScreen;

import java.util.HashMap;
import java.util.Map;

/** A plain express view: exposed when attached, clicked on a tap. */
public class NativeExpressADView extends FrameLayout {
    private NativeExpressAD.NativeExpressADListener listener;

    NativeExpressADView(Context context, NativeExpressAD.NativeExpressADListener l) {
        super(context);
        listener = l;
        setBackgroundColor(Color.LTGRAY);
        setMinimumHeight(100);
        setOnClickListener(v -> { if (listener != null) listener.onADClicked(this); });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (listener != null) listener.onADExposure(this);
    }

    public AdData getBoundData() {
        return new AdData() {
            public int getECPM() { return 0; }
            public String getECPMLevel() { return "0"; }
        };
    }

    public void render() { LocalScreen.post(() -> { if (listener != null) listener.onRenderSuccess(this); }); }
    public void destroy() { listener = null; }
    public Map<String, Object> getExtraInfo() { return new HashMap<>(); }
    public void sendWinNotification(int price) { }
    public void sendLossNotification(int price, int reason, String adnId) { }
}
