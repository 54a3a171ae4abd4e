// Stand-in for the GDT (Tencent Youlianghui) ad SDK (an ad service, not rebuilt): plain ads, no network.
package com.qq.e.ads.nativ;

import android.content.Context;

import adstandin.LocalScreen;

import java.util.Collections;

/** Answers each load with one plain native ad. */
public class NativeUnifiedAD {
    private final String posId;
    private final NativeADUnifiedListener listener;

    public NativeUnifiedAD(Context context, String posId, NativeADUnifiedListener l) {
        this.posId = posId;
        this.listener = l;
    }

    public NativeUnifiedAD(Context context, String posId, NativeADUnifiedListener l, String token) {
        this(context, posId, l);
    }

    public void loadData(int count) {
        LocalScreen.post(() -> listener.onADLoaded(Collections.singletonList(new NativeUnifiedADData(posId))));
    }
}
