// Stand-in for the Baidu Mobads ad SDK (an ad service, not rebuilt): plain ads, no network.
package com.baidu.mobads.sdk.api;

import android.view.View;

import java.util.HashMap;
import java.util.List;

public interface NativeResponse {
    interface AdInteractionListener {
        void onADExposed();
        void onADExposureFailed(int reason);
        void onADStatusChanged();
        void onAdClick();
        void onAdUnionClick();
    }

    int getStyleType();
    String getTitle();
    String getDesc();
    String getIconUrl();
    String getImageUrl();
    List<String> getMultiPicUrls();
    String getBrandName();
    String getBaiduLogoUrl();
    int getAdActionType();
    String getVideoUrl();
    int getDuration();
    String getAppVersion();
    String getPublisher();
    String getAppPermissionLink();
    String getAppPrivacyLink();
    String getECPMLevel();
    void biddingSuccess(String price);
    void biddingFail(String reason, HashMap<String, Object> info);
    void registerViewForInteraction(View container, List<View> impressionViews, List<View> clickViews, AdInteractionListener listener);
    void recordImpression(View view);
}
