// Stand-in for the Kuaishou ad SDK (an ad service, not rebuilt): plain ads, no network.
package com.kwad.sdk.api;

import adstandin.LocalScreen;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import com.kwad.components.core.internal.api.KSAdVideoPlayConfigImpl;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** One plain native ad: shown when its views are registered, clicked when a click view is tapped. */
public class KsNativeAd {
    public interface AdInteractionListener {
        boolean handleDownloadDialog(DialogInterface.OnClickListener listener);
        void onAdClicked(View view, KsNativeAd ad);
        void onAdShow(KsNativeAd ad);
        void onDownloadTipsDialogShow();
        void onDownloadTipsDialogDismiss();
    }

    public Map<String, Object> getMediaExtraInfo() { return new HashMap<>(); }
    public View getVideoView(Context context, KSAdVideoPlayConfigImpl config) { return null; }
    public String getAdSource() { return "kuaishou"; }
    public String getActionDescription() { return "Open"; }
    public String getAppName() { return ""; }
    public String getAppIconUrl() { return ""; }
    public String getAdDescription() { return "Ad"; }
    public int getInteractionType() { return 2; }
    public List<KsImage> getImageList() { return Collections.singletonList(new KsImage("")); }

    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, AdInteractionListener l) {
        if (clickViews != null) for (View v : clickViews) v.setOnClickListener(x -> l.onAdClicked(x, this));
        LocalScreen.post(() -> l.onAdShow(this));
    }
}
