/*
 * Loads a Baidu feed ad through BaiduNativeManager and keeps the first returned NativeResponse as
 * shared state for showing and bid reporting. doLoad starts the request, and the FeedAdListener
 * callbacks either report failure or wrap the response in nativeAdData before notifying success.
 * The wrapper type depends on the response's style type. Under price bidding, the response's ECPM
 * level becomes this loader's ecpm. A loss is reported in onBiddingFail, and a win is reported
 * when the shown ad fires onAdRequested.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

public class BaiduFeedAd3 extends BaseAdLoader2 {
    /**
     * Built once in the constructor from codeId and reused by every doLoad call.
     */
    private BaiduNativeManager nativeManager;
    /**
     * Stays null until onNativeLoad gets a non-empty list, and each later successful load replaces
     * it; the bidding reports check it for null first.
     */
    private NativeResponse nativeResponse;

    public BaiduFeedAd3(Context context, BaseAdSlot configInfo, PositionConfigBean.PositionConfigItem source, AdEventListener3 eventListener, ViewStateHolder containerHolder, String moduleId) {
        super(context, configInfo, source, eventListener, containerHolder, moduleId);
        nativeManager = new BaiduNativeManager(context, codeId);
    }

    @Override
    public Object getAdObject() throws Throwable {
        // Reads a field of nativeResponse by reflection, using a decoded field name; any Throwable
        // from the lookup goes to the caller.
        return ReflectUtils.reflect(nativeResponse).field(StringDecoder.decode(new byte[]{},
                new byte[]{})).get();
    }

    @Override
    public void doLoad() {

        RequestParameters.Builder builder = buildRequestParameters();
        // Width stays 0 when there is no holder or the container has not been laid out yet; the
        // builder then keeps whatever width buildRequestParameters gave it.
        ViewGroup containerView = viewStateHolder != null ? viewStateHolder.getContainer() : null;
        int containerWidth = containerView != null ? containerView.getWidth() : 0;
        if (containerWidth > 0) {
            builder.setWidth(containerWidth);
        }
        // The app sid comes from the global app config and is set again before each load.
        nativeManager.setAppSid(AppBootstrap.getAppConfig().getAppId());
        nativeManager.loadFeedAd(builder.build(), new BaiduNativeManager.FeedAdListener() {

            @Override
            public void onLpClosed() {

                DebugLog3.logInfo(codeId, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onNativeFail(int reasonCode, String msg) {
                // The error text is reasonCode, a decoded separator, then msg; it is stored by
                // setError and read back through getError for the failure notice.
                String errorTip = reasonCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg;
                DebugLog3.logError(codeId, StringDecoder.decode(new byte[]{}, new byte[]{}) + errorTip);
                setError(errorTip);
                notifyLoadFailed(getError());
            }

            @Override
            public void onNativeLoad(List<NativeResponse> responseList) {
                DebugLog3.logInfo(codeId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null or empty list fails the load and returns before assignment, so
                // nativeResponse keeps its previous value.
                if (responseList == null || responseList.size() == 0) {
                    setError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    notifyLoadFailed(getError());
                    return;
                }
                // Only the first response is used; any others are ignored.
                nativeResponse = responseList.get(0);
                if (isPriceBidding()) {
                    // The ECPM level string is converted by parsePrice and recorded only when this
                    // loader takes part in price bidding.
                    double price = parsePrice(nativeResponse.getECPMLevel());
                    setEcpm(price);
                }
                // Style type 37 gets the view-based BaiduNativeAdView, and its response is cast to
                // XAdNativeResponse to preload video; every other style gets BaiduNativeAdWrapper.
                if (nativeResponse.getStyleType() == 37) {
                    DebugLog3.logInfo(codeId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    nativeAdData = new BaiduNativeAdView(context, nativeResponse, listener);
                    ((XAdNativeResponse) nativeResponse).preloadVideoMaterial();
                } else {
                    DebugLog3.logInfo(codeId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    nativeAdData = new BaiduNativeAdWrapper(nativeResponse, listener);
                }

                // With no listener, nativeAdData is still built but no success is sent.
                if (listener != null) {
                    notifyLoaded();
                }
            }

            @Override
            public void onNoAd(int reasonCode, String msg) {
                // Handled like onNativeFail: a combined reason text is stored and the load is
                // reported as failed.
                String reasonText = reasonCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg;
                DebugLog3.logError(codeId, StringDecoder.decode(new byte[]{}, new byte[]{}) + reasonText);
                setError(reasonText);
                notifyLoadFailed(getError());
            }

            @Override
            public void onVideoDownloadFailed() {
                DebugLog3.logInfo(codeId, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onVideoDownloadSuccess() {
                DebugLog3.logInfo(codeId, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
    }

    @Override
    public void onBiddingFail(AdLoader high) {
        super.onBiddingFail(high);
        // Nothing is reported to the SDK if no ad was loaded.
        if (nativeResponse != null) {
            String priceStatus = getPriceStatus();
            // The loss report is built from the winning loader high and sent along with the price
            // status.
            HashMap<String, Object> results = buildReportMap(high);
            DebugLog3.logDebug(codeId, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getPositionKey()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + priceStatus
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + results.toString());
            nativeResponse.biddingFail(priceStatus, results);
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.FEED;
    }

    @Override
    public void showAd(Activity activity) {
        if (nativeAdData != null) {
            // The view variant takes the showing activity as its context before the listener is
            // attached.
            if (nativeAdData instanceof BaiduNativeAdView) {
                ((BaiduNativeAdView) nativeAdData).setContext(activity);
            }
            nativeAdData.setAdListener(new AdEventDispatcher(listener, null) {

                @Override
                public void onAdRequested() {
                    super.onAdRequested();
                    // The win is reported with the response's own ECPM level, so the reported
                    // price equals its bid.
                    if (BaiduFeedAd3.this.isPriceBidding() && nativeResponse != null) {
                        DebugLog3.logDebug(BaiduFeedAd3.this.codeId, StringDecoder.decode(new byte[]{}, new byte[]{})
                                + BaiduFeedAd3.this.getAdSource().getPositionKey()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduFeedAd3.this.codeId
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + nativeResponse.getECPMLevel());
                        nativeResponse.biddingSuccess(nativeResponse.getECPMLevel());
                    }
                }
            });
        }
        // Runs even when nativeAdData is null.
        performShow(activity);
    }

    @Override
    public boolean isReady() {
        // Readiness is decided entirely by the base loader.
        return super.isReady();
    }
}
