/*
 * Loads one Baidu feed ad through BaiduNativeManager and wraps it for display and price bidding.
 * doLoad requests ads, and its callback keeps the first returned response, sets the eCPM when
 * price bidding is on, builds the native ad wrapper and reports success or failure. showAd
 * attaches a dispatcher that reports a bidding win when the ad is requested, and onBiddingFail
 * reports a loss. The stored response is shared by all of these, so they act on it only after a
 * successful load.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

/**
 * 百度信息流广告加载器
 */
public class BaiduFeedAdLoader3 extends BaseAdLoader2 {

    /**
     * Built once in the constructor and reused for every doLoad call on this loader.
     */
    private final BaiduNativeManager baiduNativeManager;

    /**
     * Stays null until onNativeLoad receives a non-empty list; showAd's bidding report and
     * onBiddingFail skip their Baidu calls while it is null.
     */
    private NativeResponse nativeResponse;

    public BaiduFeedAdLoader3(Context context, BaseAdSlot baseAdSlot, PositionConfigBean.PositionConfigItem configItem, AdEventListener3 adEventListener, ViewStateHolder viewStateHolder, String baiduFeedAdLoader3) {
        super(context, baseAdSlot, configItem, adEventListener, viewStateHolder, baiduFeedAdLoader3);
        // Uses codeId after super returns, so the base constructor must already have set it.
        baiduNativeManager = new BaiduNativeManager(context, codeId);
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.FEED;
    }

    @Override
    public Object getAdObject() throws Throwable {
        // Reads a field of the loaded response by reflection, so it depends on a prior successful
        // load.
        return ReflectUtils.reflect(nativeResponse).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
    }

    @Override
    public void doLoad() {
        RequestParameters requestParameters = buildRequestParameters().build();
        // Sets the app id from the app config before every request.
        baiduNativeManager.setAppSid(AppBootstrap.getAppConfig().getAppId());
        baiduNativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeFail(int code, String message) {
                // Joins the code and message into one string, which is stored with setError and
                // then passed to notifyLoadFailed; onNoAd follows the same path.
                final String mergeMessage = code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                DebugLog3.logError(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + mergeMessage);
                setError(mergeMessage);
                notifyLoadFailed(getError());
            }

            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                DebugLog3.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null or empty list is a failure, not a success with no ads.
                if (list == null || list.size() == 0) {
                    setError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    notifyLoadFailed(getError());
                } else {
                    // Keeps only the first response; any others in the list are dropped.
                    nativeResponse = list.get(0);
                    if (BaiduFeedAdLoader3.this.isPriceBidding()) {
                        // The SDK returns the eCPM level as a string; parsePrice converts it
                        // before setEcpm.
                        double parsePrice = parsePrice(nativeResponse.getECPMLevel());
                        setEcpm(parsePrice);
                    }
                    nativeAdData = new BaiduNativeAd(context, nativeResponse, listener);
                    // The wrapper is built even without a listener, but notifyLoaded is only
                    // called when a listener exists.
                    if (listener != null) {
                        notifyLoaded();
                    }
                }
            }

            @Override
            public void onNoAd(int code, String message) {
                final String mergeMessage = code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                DebugLog3.logError(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + mergeMessage);
                setError(mergeMessage);
                notifyLoadFailed(getError());
            }

            @Override
            public void onLpClosed() {
                DebugLog3.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (listener != null) {
                    // A landing-page close is forwarded as an ad close.
                    listener.onAdClosed();
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                // Video download results are only logged and do not change the load state.
                DebugLog3.logError(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onVideoDownloadSuccess() {
                DebugLog3.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
    }

    @Override
    public void showAd(Activity activity) {
        // With no loaded ad, no listener is attached, but the state change and performShow below
        // still run.
        if (nativeAdData != null) {
            // Swaps the wrapper's context to the showing Activity.
            if (nativeAdData instanceof BaiduNativeAd) {
                ((BaiduNativeAd) nativeAdData).setContext(activity);
            }

            nativeAdData.setAdListener(new AdEventDispatcher(listener, null) {
                @Override
                public void onAdRequested() {
                    super.onAdRequested();
                    if (BaiduFeedAdLoader3.this.isPriceBidding() && nativeResponse != null) {
                        DebugLog3.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduFeedAdLoader3.this.getAdSource().getPositionKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId + StringDecoder.decode(new byte[]{}, new byte[]{}) + nativeResponse.getECPMLevel());
                        // Reports the win at the same eCPM level the response offered.
                        nativeResponse.biddingSuccess(nativeResponse.getECPMLevel());
                    }
                }
            });
        }
        setState(2);
        performShow(activity);
    }

    @Override
    public void onBiddingFail(AdLoader adLoader) {
        // Base handling runs first; the SDK loss report is sent only when a response was loaded.
        super.onBiddingFail(adLoader);
        if (nativeResponse != null) {
            final String ecpm = getPriceStatus();
            final HashMap map = buildReportMap(adLoader);
            DebugLog3.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getPositionKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm + StringDecoder.decode(new byte[]{}, new byte[]{}) + map.toString());
            nativeResponse.biddingFail(ecpm, map);
        }
    }

    @Override
    public boolean isReady() {
        // Adds nothing to the base readiness check.
        return super.isReady();
    }
}
