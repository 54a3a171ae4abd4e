// Stand-in for the Baidu Mobads ad SDK (an ad service, not rebuilt): plain ads, no network.
package com.baidu.mobads.sdk.api;

import adstandin.LocalScreen;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import java.util.HashMap;

/** A plain express ad: rendered on render(), exposed when its view is attached, clicked on a tap. */
public class ExpressResponse {
    private final View view;
    private ExpressInteractionListener listener;

    public interface ExpressInteractionListener {
        void onAdClick();
        void onAdExposed();
        void onAdRenderFail(View view, String reason, int code);
        void onAdRenderSuccess(View view, float width, float height);
        void onAdUnionClick();
    }

    ExpressResponse(Context context) {
        view = LocalScreen.plainView(context, "Ad");
        view.setOnClickListener(v -> { if (listener != null) listener.onAdClick(); });
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            public void onViewAttachedToWindow(View v) { if (listener != null) listener.onAdExposed(); }
            public void onViewDetachedFromWindow(View v) { }
        });
    }

    public boolean isAdAvailable() { return true; }
    public View getExpressAdView() { return view; }
    public int getStyleType() { return 0; }
    public void bindInteractionActivity(Activity activity) { }
    public void setInteractionListener(ExpressInteractionListener l) { listener = l; }
    public String getECPMLevel() { return "0"; }
    public void biddingSuccess(String price) { }
    public void biddingFail(String reason, HashMap<String, Object> info) { }

    public void render() {
        LocalScreen.post(() -> { if (listener != null) listener.onAdRenderSuccess(view, -1, -2); });
    }
}
