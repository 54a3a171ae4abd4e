// Stand-in for the Kuaishou ad SDK (an ad service, not rebuilt): plain ads, no network.
package com.kwad.sdk.api;

import adstandin.LocalScreen;

import android.content.Context;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/** A plain draw ad: its view reports shown and playing when attached, clicked on a tap. */
public class KsDrawAd {
    private View view;
    private AdInteractionListener listener;

    public interface AdInteractionListener {
        void onAdClicked();
        void onAdShow();
        void onVideoPlayStart();
        void onVideoPlayPause();
        void onVideoPlayResume();
        void onVideoPlayEnd();
        void onVideoPlayError();
    }

    KsDrawAd(Context context) { }

    public Map<String, Object> getMediaExtraInfo() { return new HashMap<>(); }
    public void setAdInteractionListener(AdInteractionListener l) { listener = l; }

    public View getDrawView(Context context) {
        if (view == null) {
            view = LocalScreen.plainView(context, "Ad");
            view.setOnClickListener(v -> { if (listener != null) listener.onAdClicked(); });
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                public void onViewAttachedToWindow(View v) {
                    if (listener == null) return;
                    listener.onAdShow();
                    listener.onVideoPlayStart();
                }
                public void onViewDetachedFromWindow(View v) { }
            });
        }
        return view;
    }
}
