// Stand-in for the Pangle/CSJ ad SDK (an ad service, not rebuilt): plain ads, no network.
package com.bytedance.sdk.openadsdk;

import adstandin.LocalScreen;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** One plain native ad: shown once, when its views are first registered, clicked when a click view is tapped. */
final class LocalNativeAd implements TTDrawFeedAd {
    private final AdSlot slot;
    private boolean shown;

    LocalNativeAd(AdSlot slot) {
        this.slot = slot;
    }

    public View getAdView() { return null; }
    public String getSource() { return "csj"; }
    public String getButtonText() { return "Open"; }
    public String getTitle() { return "Ad " + slot.codeId; }
    public String getDescription() { return ""; }
    /**
     * The icon and the only image carry empty URLs in this stub, while a loaded Pangle ad gives
     * its creative's image addresses.
     */
    public TTImage getIcon() { return new TTImage(""); }
    public List<TTImage> getImageList() { return Collections.singletonList(new TTImage("")); }
    public int getInteractionType() { return 3; }
    public Map<String, Object> getMediaExtraInfo() { return new HashMap<>(); }
    /**
     * setDownloadListener, setActivityForDownloadApp and destroy do nothing here.
     */
    public void setDownloadListener(TTAppDownloadListener listener) { }
    public void setActivityForDownloadApp(Activity activity) { }
    public void setCanInterruptVideoPlay(boolean can) { }
    public void destroy() { }

    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews, AdInteractionListener l) {
        if (clickViews != null) for (View v : clickViews) v.setOnClickListener(x -> l.onAdClicked(x, this));
        if (creativeViews != null) for (View v : creativeViews) v.setOnClickListener(x -> l.onAdCreativeClick(x, this));
        if (!shown) {
            shown = true;
            LocalScreen.post(() -> l.onAdShow(this));
        }
    }
}
