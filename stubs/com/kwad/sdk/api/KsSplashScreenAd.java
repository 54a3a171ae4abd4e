// Stand-in for the Kuaishou ad SDK (an ad service, not rebuilt): plain ads, no network.
package com.kwad.sdk.api;

import adstandin.LocalScreen;

import android.content.Context;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/** A plain splash view: shown when attached, clicked on a tap, ended when its 5 s count runs out. */
public class KsSplashScreenAd {
    static final long COUNT_DOWN_MS = 5000;

    public interface SplashScreenAdInteractionListener {
        void onAdClicked();
        void onAdShowError(int code, String extra);
        void onAdShowEnd();
        void onAdShowStart();
        void onSkippedAd();
        void onDownloadTipsDialogShow();
        void onDownloadTipsDialogDismiss();
        void onDownloadTipsDialogCancel();
    }

    public Map<String, Object> getMediaExtraInfo() { return new HashMap<>(); }

    public View getView(Context context, SplashScreenAdInteractionListener l) {
        View view = LocalScreen.plainView(context, "Ad");
        view.setOnClickListener(v -> l.onAdClicked());
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                l.onAdShowStart();
                LocalScreen.postDelayed(l::onAdShowEnd, COUNT_DOWN_MS);
            }
            public void onViewDetachedFromWindow(View v) { }
        });
        return view;
    }
}
