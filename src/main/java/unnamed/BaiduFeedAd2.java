/*
 * Loads one Baidu native feed ad through BaiduNativeManager and reports the outcome to the base
 * loader, either as an error through setError and notifyLoadFailed or as success through
 * notifyLoaded. doLoad starts an asynchronous request, and its callbacks store the first returned
 * NativeResponse in a field. The other methods read that field: getAdObject reads from it by
 * reflection, onBiddingFail reports a lost bid, and showAd reports a won bid once the ad is
 * requested. Each of these depends on a successful onNativeLoad having happened first.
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

public class BaiduFeedAd2 extends BaseAdLoader2 {

    /**
     * Built once in the constructor with the slot's codeId and reused by every doLoad call.
     */
    private final BaiduNativeManager nativeManager;

    /**
     * Stays null until onNativeLoad gets a non-empty list, and is replaced on each later
     * successful load; the bidding paths check it for null before reporting to Baidu.
     */
    private NativeResponse nativeResponse;

    public BaiduFeedAd2(
            Context context,
            BaseAdSlot adSlot,
            PositionConfigBean.PositionConfigItem config,
            AdEventListener3 listener,
            ViewStateHolder viewStateHolder,
            String posId
    ) {
        super(context, adSlot, config, listener, viewStateHolder, posId);
        // codeId is read from the base class, so it is available here only because the super
        // constructor has already run.
        nativeManager = new BaiduNativeManager(context, this.codeId);
    }

    @Override
    public Object getAdObject() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Reads an internal field of the loaded Baidu response by reflection
        Object info = ReflectUtils.reflect(nativeResponse).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - startTime;
        // Prints the elapsed milliseconds only when they exceed this fixed threshold; the same
        // pattern closes most methods and callbacks below.
        if (elapsed > 1715829045904L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return info;
    }

    @Override
    public void doLoad() {
        long startTime = System.currentTimeMillis();
        // The request parameters come from the base class builder, so any targeting set there
        // applies to every feed request.
        RequestParameters parameters = buildRequestParameters().build();
        // The app id is set on the manager from the global app config right before each request,
        // not once at construction.
        nativeManager.setAppSid(AppBootstrap.getAppConfig().getAppId());
        // The result arrives later through these callbacks; doLoad itself returns before any of
        // them has run.
        nativeManager.loadFeedAd(parameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onLpClosed() {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715829045903L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeFail(int errorCode, String message) {
                long startTime = System.currentTimeMillis();
                // The failure text is the error code, then a separator, then the SDK message; for
                // example, code 3 with message m becomes "3", then the separator, then m.
                String failMsg = errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                DebugLog3.logError(
                        logTag,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + failMsg
                );
                setError(failMsg);
                // The listener is given the text just stored, so the error it sees and the one
                // getError later returns are the same string.
                notifyLoadFailed(getError());
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715829045903L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeLoad(List<NativeResponse> nativeResponses) {
                long startTime = System.currentTimeMillis();
                DebugLog3.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null or empty list counts as a failed load, and the early return leaves any
                // earlier nativeResponse in place.
                if (nativeResponses == null || nativeResponses.size() == 0) {
                    setError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    notifyLoadFailed(getError());
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1715829045903L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Only the first response is kept; any further responses in the list are ignored.
                nativeResponse = nativeResponses.get(0);

                // The eCPM is taken from the response's price string only in price-bidding mode;
                // otherwise the loader keeps whatever eCPM the base class already holds.
                if (isPriceBidding()) {
                    double newEcpm = parsePrice(nativeResponse.getECPMLevel());
                    setEcpm(newEcpm);
                }
                // The wrapper is stored in the base nativeAdData field, which showAd later checks
                // and configures.
                nativeAdData = new BaiduNativeAd(
                        context,
                        nativeResponse,
                        listener
                );
                // With no listener, success is not announced even though nativeAdData has been
                // set.
                if (listener != null) {
                    notifyLoaded();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715829045903L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAd(int errorCode, String message) {
                long startTime = System.currentTimeMillis();
                String failMsg = errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                DebugLog3.logError(
                        logTag,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + failMsg
                );
                setError(failMsg);
                notifyLoadFailed(getError());
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715829045903L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long startTime = System.currentTimeMillis();
                DebugLog3.logError(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715829045903L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long startTime = System.currentTimeMillis();
                DebugLog3.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715829045903L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829045904L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onBiddingFail(AdLoader nextLoader) {
        long startTime = System.currentTimeMillis();
        // The base class handles the failed bid first; the loss is then reported to Baidu only if
        // a response was ever loaded.
        super.onBiddingFail(nextLoader);
        if (nativeResponse != null) {
            String priceStatus = getPriceStatus();
            HashMap<String, Object> reportMap = buildReportMap(nextLoader);
            DebugLog3.logDebug(
                    logTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getPositionKey() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + priceStatus +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + reportMap.toString()
            );
            // The loss report carries the price status and a map built for the loader that won, so
            // Baidu is told what beat this ad.
            nativeResponse.biddingFail(priceStatus, reportMap);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829045904L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        // Always reports the feed source type, whatever ad was loaded.
        AdSourceType type = AdSourceType.FEED;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829045904L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    @Override
    public boolean isReady() {
        long startTime = System.currentTimeMillis();
        // Readiness comes entirely from the base class; this class adds no check of its own.
        boolean available = super.isReady();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829045905L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return available;
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // When nothing has loaded, listener wiring is skipped, but performShow is still called
        // below.
        if (nativeAdData != null) {
            if (nativeAdData instanceof BaiduNativeAd) {
                ((BaiduNativeAd) nativeAdData).setContext(activity);
            }
            // Replaces the ad's listener with a dispatcher that forwards events to the loader's
            // listener and also hooks the request event.
            nativeAdData.setAdListener(new AdEventDispatcher(listener, null) {
                @Override
                public void onAdRequested() {
                    long startTime = System.currentTimeMillis();
                    // The event is forwarded to the listener before the win is reported to Baidu.
                    super.onAdRequested();
                    if (BaiduFeedAd2.this.isPriceBidding() && BaiduFeedAd2.this.nativeResponse != null) {
                        DebugLog3.logDebug(
                                BaiduFeedAd2.this.logTag,
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduFeedAd2.this.getAdSource().getPositionKey() +
                                        StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduFeedAd2.this.codeId +
                                        StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduFeedAd2.this.nativeResponse.getECPMLevel()
                        );
                        // The win is reported with the same price string that Baidu supplied, not
                        // with the parsed eCPM.
                        BaiduFeedAd2.this.nativeResponse.biddingSuccess(BaiduFeedAd2.this.nativeResponse.getECPMLevel());
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1715829045904L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        // Showing itself is left to the base class, after the listener above has been installed.
        performShow(activity);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829045905L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
