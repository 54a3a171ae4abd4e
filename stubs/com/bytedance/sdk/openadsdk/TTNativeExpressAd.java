// Stand-in for the Pangle/CSJ ad SDK (an ad service, not rebuilt): plain ads, no network.
package com.bytedance.sdk.openadsdk;

import adstandin.LocalScreen;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

/** A plain express ad: its view reports shown when attached and clicked when tapped. */
public class TTNativeExpressAd {
    private final View view;
    private final AdSlot slot;
    private ExpressAdInteractionListener listener;

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);
        void onAdShow(View view, int type);
        void onRenderFail(View view, String msg, int code);
        void onRenderSuccess(View view, float width, float height);
    }

    public interface AdInteractionListener extends ExpressAdInteractionListener {
        void onAdDismiss();
    }

    TTNativeExpressAd(Context context, AdSlot slot) {
        this.slot = slot;
        this.view = LocalScreen.plainView(context, "Ad " + slot.codeId);
        view.setOnClickListener(v -> { if (listener != null) listener.onAdClicked(v, 3); });
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            public void onViewAttachedToWindow(View v) { if (listener != null) listener.onAdShow(v, 3); }
            public void onViewDetachedFromWindow(View v) { }
        });
    }

    public Map<String, Object> getMediaExtraInfo() { return new HashMap<>(); }
    public void setDownloadListener(TTAppDownloadListener l) { }
    public void setExpressInteractionListener(ExpressAdInteractionListener l) { listener = l; }
    /**
     * The callback is dropped, so no dislike choice ever reaches it, unlike the SDK's dislike
     * handling.
     */
    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) { }
    public View getExpressAdView() { return view; }
    public void setCanInterruptVideoPlay(boolean can) { }
    public void destroy() { listener = null; }

    /**
     * Always reports success at the slot's express size; the SDK renders a template and can call
     * onRenderFail instead.
     */
    public void render() {
        LocalScreen.post(() -> { if (listener != null) listener.onRenderSuccess(view, slot.expressWidth, slot.expressHeight); });
    }

    /** Shows the view in a plain dialog; dismissing it reports onAdDismiss. */
    public void showInteractionExpressAd(Activity activity) {
        if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
        Dialog d = new Dialog(activity);
        d.setContentView(view);
        d.setOnDismissListener(x -> { if (listener instanceof AdInteractionListener) ((AdInteractionListener) listener).onAdDismiss(); });
        d.show();
    }
}
