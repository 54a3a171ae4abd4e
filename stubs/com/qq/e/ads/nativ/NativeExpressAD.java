// Stand-in for the GDT (Tencent Youlianghui) ad SDK (an ad service, not rebuilt): plain ads, no network.
package com.qq.e.ads.nativ;

import android.content.Context;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.util.AdError;
import adstandin.LocalScreen;

import java.util.Collections;
import java.util.List;

/** Answers each load with one plain express view. */
public class NativeExpressAD {
    private final Context context;
    private final NativeExpressADListener listener;

    public interface NativeExpressADListener {
        void onADLoaded(List<NativeExpressADView> views);
        void onRenderFail(NativeExpressADView view);
        void onRenderSuccess(NativeExpressADView view);
        void onADExposure(NativeExpressADView view);
        void onADClicked(NativeExpressADView view);
        void onADClosed(NativeExpressADView view);
        void onADLeftApplication(NativeExpressADView view);
        void onNoAD(AdError error);
    }

    public NativeExpressAD(Context context, ADSize size, String posId, NativeExpressADListener l) {
        this.context = context;
        this.listener = l;
    }

    public NativeExpressAD(Context context, ADSize size, String posId, NativeExpressADListener l, String token) {
        this(context, size, posId, l);
    }

    public void setVideoOption(VideoOption option) { }

    public void loadAD(int count) {
        LocalScreen.post(() -> listener.onADLoaded(Collections.singletonList(new NativeExpressADView(context, listener))));
    }
}
