// Stand-in for the Baidu Mobads ad SDK (an ad service, not rebuilt): plain ads, no network.
package com.baidu.mobads.sdk.api;

import adstandin.LocalScreen;

import android.content.Context;

import java.util.Collections;
import java.util.List;

/** Answers each load, on the main thread, with one plain ad. */
public class BaiduNativeManager {
    private final Context context;
    private final String placeId;

    public interface FeedAdListener {
        void onNativeLoad(List<NativeResponse> list);
        void onNativeFail(int code, String msg);
        void onNoAd(int code, String msg);
        void onVideoDownloadSuccess();
        void onVideoDownloadFailed();
        void onLpClosed();
    }

    public interface ExpressAdListener {
        void onNativeLoad(List<ExpressResponse> list);
        void onNativeFail(int code, String msg);
        void onNoAd(int code, String msg);
        void onVideoDownloadSuccess();
        void onVideoDownloadFailed();
        void onLpClosed();
    }

    public BaiduNativeManager(Context context, String placeId) {
        this.context = context;
        this.placeId = placeId;
    }

    public BaiduNativeManager(Context context, String placeId, boolean cacheVideo) {
        this(context, placeId);
    }

    /**
     * setAppSid is empty in this stub; in the Baidu SDK it sets the app ID this manager's requests
     * use.
     */
    public void setAppSid(String appSid) { }

    /**
     * The request parameters are ignored here and onNativeFail or onNoAd is never called, whereas
     * the Baidu SDK can report either one.
     */
    public void loadFeedAd(RequestParameters params, FeedAdListener l) {
        LocalScreen.post(() -> l.onNativeLoad(Collections.singletonList(new XAdNativeResponse(placeId))));
    }

    public void loadExpressAd(RequestParameters params, ExpressAdListener l) {
        LocalScreen.post(() -> l.onNativeLoad(Collections.singletonList(new ExpressResponse(context))));
    }
}
