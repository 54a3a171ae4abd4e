// Stand-in for the Baidu Mobads ad SDK (an ad service, not rebuilt): plain ads, no network.
package com.baidu.mobads.sdk.api;

import adstandin.LocalScreen;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;

/** A plain splash over the activity's content: presented, clicked on a tap, dismissed when its 5 s count ends. */
public class SplashAd {
    static final long COUNT_DOWN_MS = 5000;
    private final SplashInteractionListener listener;
    private View view;

    public SplashAd(Context context, String placeId, RequestParameters params, SplashInteractionListener l) {
        this.listener = l;
    }

    public void setAppSid(String appSid) { }
    public String getECPMLevel() { return "0"; }
    public void biddingSuccess(String price) { }
    public void biddingFail(String reason, HashMap<String, Object> info) { }

    public void load() {
        LocalScreen.post(() -> {
            listener.onADLoaded();
            listener.onAdCacheSuccess();
        });
    }

    public void show(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        view = LocalScreen.plainView(activity, "Ad");
        view.setOnClickListener(v -> listener.onAdClick());
        content.addView(view, new ViewGroup.LayoutParams(-1, -1));
        listener.onAdPresent();
        LocalScreen.postDelayed(() -> {
            if (view == null) return;
            destroy();
            listener.onAdDismissed();
        }, COUNT_DOWN_MS);
    }

    public void destroy() {
        if (view != null && view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
        view = null;
    }
}
