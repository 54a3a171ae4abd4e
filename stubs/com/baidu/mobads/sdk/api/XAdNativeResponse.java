// Stand-in for the Baidu Mobads ad SDK (an ad service, not rebuilt): plain ads, no network.
package com.baidu.mobads.sdk.api;

import adstandin.LocalScreen;

import android.view.View;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/** One plain image ad: exposed once, when its views are first registered, clicked when a click view is tapped. */
public class XAdNativeResponse implements NativeResponse {
    private final String placeId;
    private boolean exposed;

    XAdNativeResponse(String placeId) { this.placeId = placeId; }

    public int getStyleType() { return 28; }
    public String getTitle() { return "Ad " + placeId; }
    public String getDesc() { return ""; }
    public String getIconUrl() { return ""; }
    public String getImageUrl() { return ""; }
    public List<String> getMultiPicUrls() { return Collections.emptyList(); }
    public String getBrandName() { return "baidu"; }
    public String getBaiduLogoUrl() { return ""; }
    public int getAdActionType() { return 1; }
    public String getVideoUrl() { return ""; }
    public int getDuration() { return 0; }
    public String getAppVersion() { return ""; }
    public String getPublisher() { return ""; }
    public String getAppPermissionLink() { return ""; }
    public String getAppPrivacyLink() { return ""; }
    public String getECPMLevel() { return "0"; }
    public void biddingSuccess(String price) { }
    public void biddingFail(String reason, HashMap<String, Object> info) { }
    /**
     * recordImpression is empty in this stub, while the Baidu SDK records an impression for the
     * given view.
     */
    public void recordImpression(View view) { }
    public void preloadVideoMaterial() { }

    /**
     * The container and impression views are not used, and exposure comes on the next main-thread
     * turn whether or not any view is on screen.
     */
    public void registerViewForInteraction(View container, List<View> impressionViews, List<View> clickViews, AdInteractionListener l) {
        if (clickViews != null) for (View v : clickViews) v.setOnClickListener(x -> l.onAdClick());
        if (!exposed) {
            exposed = true;
            LocalScreen.post(l::onADExposed);
        }
    }
}
