/*
 * Loads one Baidu feed (native) ad for a slot, keeps the returned response, and shows it through a
 * view wrapper. doLoad builds a 16:9 request sized to the screen width and registers a listener.
 * onNativeLoad stores the first response in nativeResponse and its wrapped view in nativeAdData,
 * which showAd later binds to the showing activity before performShow. Each failure path stores a
 * message with setError and then calls notifyLoadFailed with getError, so the stored text is what
 * listeners receive. With price bidding on, the response's eCPM level feeds setEcpm at load,
 * biddingSuccess when the ad is requested, and biddingFail when the auction is lost.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

/**
 * Bound to one inherited codeId, which fixes both the manager built in the constructor and the id
 * written into the bid-success log.
 */
public class BaiduNativeFeedAdapter extends BaseAdLoader2 {

    /**
     * Built once in the constructor, so a different code id needs a new adapter instance.
     */
    private final BaiduNativeManager nativeManager;
    /**
     * Null until onNativeLoad receives a non-empty list. getAdObject, onAdRequested and
     * onBiddingFail read it, and the last two skip their bidding reports while it is null.
     */
    private NativeResponse nativeResponse;

    /**
     * Returns an internal field of the stored response through ReflectUtils rather than a public
     * getter, so the result depends on the response's field layout. Any exception from the lookup
     * goes to the caller, as the throws clause allows.
     */
    @Override
    public Object getAdObject() throws Throwable {
                        long start = System.currentTimeMillis();
                        // reads an internal field of the Baidu response by reflection
                        Object info = ReflectUtils.reflect(nativeResponse).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();


                        // The timing check prints the elapsed milliseconds and decoded text only
                        // when they exceed the constant. It never changes the returned value or
                        // the control flow, and the same pattern closes every method below.
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1715829045908L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return info;
    }


    /**
     * The manager is built from codeId as it stands once the super call has returned, so it reads
     * the value the superclass holds at that point.
     */
    public BaiduNativeFeedAdapter(Context context, BaseAdSlot adapter, PositionConfigBean.PositionConfigItem itemData, AdEventListener3 callback, ViewStateHolder viewStateHolder, String placementId) {
        super(context, adapter, itemData,callback, viewStateHolder, placementId);
        this.nativeManager = new BaiduNativeManager(context,this.codeId,true);
    }

    /**
     * Issues the request and returns without a result. The outcome reaches the adapter only
     * through the listener callbacks registered here.
     */
    @Override
    public void doLoad() {
                        long start = System.currentTimeMillis();
                        int screenWidth = ScreenUtils.getAppScreenWidth();
                        // The height is the width divided by 1.7777778, a 16:9 box truncated to
                        // int. A 1080-pixel-wide screen gives about 607.5, which the cast cuts to
                        // 607.
                        final RequestParameters parameters = buildRequestParameters().setWidth(screenWidth).setHeight((int) (screenWidth / 1.7777778F)).build();
                        // The app id is set on the manager on every load, before loadFeedAd, so
                        // each request carries the id from the current app config.
                        nativeManager.setAppSid(AppBootstrap.getAppConfig().getAppId());
                        nativeManager.loadFeedAd(parameters, new BaiduNativeManager.FeedAdListener() {
                            @Override
                            public void onLpClosed() {
                                long start = System.currentTimeMillis();
                                DebugLog3.logInfo(getCloseTag(BaiduNativeFeedAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));


                                        long elapsed = System.currentTimeMillis() - start;
                                        if (elapsed > 1715829045907L) {
                                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                        }
                            }

                            @Override
                            public void onNativeLoad(List<NativeResponse> list) {
                                long start = System.currentTimeMillis();
                                DebugLog3.logInfo(getLoadTag(BaiduNativeFeedAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                                // A null or empty list counts as a failure. The message is stored
                                // first because dispatchNoLoad passes getError to
                                // notifyLoadFailed, and the early return leaves nativeResponse as
                                // it was.
                                if (list == null || list.size() == 0) {
                                    String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
                                    setEmptyReason(BaiduNativeFeedAdapter.this, msg);
                                    dispatchNoLoad(BaiduNativeFeedAdapter.this);


                                        long elapsed = System.currentTimeMillis() - start;
                                        if (elapsed > 1715829045907L) {
                                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                        }
                                    return;
                                }
                                // Only the first response is kept, and any further entries in the
                                // list are ignored.
                                NativeResponse nativeResponse = list.get(0);
                                BaiduNativeFeedAdapter.setNativeResponse(BaiduNativeFeedAdapter.this, nativeResponse);
                                // In price bidding, the eCPM level string goes through parsePrice
                                // into setEcpm before the view is built and before any listener
                                // learns of the load.
                                if (isPriceBidding()) {
                                    reportEcpm(BaiduNativeFeedAdapter.this, parsePrice(getNativeResponse(BaiduNativeFeedAdapter.this).getECPMLevel()));
                                }
                                // Wraps the response with the load-time context and the adapter's
                                // listener. showAd later replaces that context with the showing
                                // activity.
                                BaiduNativeFeedAdapter.setBidWinner(BaiduNativeFeedAdapter.this, new BaiduNativeAdView(getContext(BaiduNativeFeedAdapter.this), getNativeResponse(BaiduNativeFeedAdapter.this), getAdCallback(BaiduNativeFeedAdapter.this)));
                                ((XAdNativeResponse) getNativeResponse(BaiduNativeFeedAdapter.this)).preloadVideoMaterial();
                                // notifyLoaded is skipped when no listener is attached. The
                                // response and the view stay stored either way, so a later showAd
                                // can still use them.
                                if (getFeedListener(BaiduNativeFeedAdapter.this) != null) {
                                    notifyLoaded();
                                }


                                        long elapsed = System.currentTimeMillis() - start;
                                        if (elapsed > 1715829045907L) {
                                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                        }
                            }

                            @Override
                            public void onNativeFail(int errorCode, String errorMsg) {
                                long start = System.currentTimeMillis();
                                String msg = errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg;
                                DebugLog3.logError(getFailLogTag(BaiduNativeFeedAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                                setFailReason(BaiduNativeFeedAdapter.this, msg);
                                dispatchNativeFail(BaiduNativeFeedAdapter.this);


                                    long elapsed = System.currentTimeMillis() - start;
                                    if (elapsed > 1715829045907L) {
                                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    }
                            }

                            @Override
                            public void onVideoDownloadSuccess() {
                                long start = System.currentTimeMillis();
                                DebugLog3.logInfo(getVideoSuccessTag(BaiduNativeFeedAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));


                                        long elapsed = System.currentTimeMillis() - start;
                                        if (elapsed > 1715829045907L) {
                                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                        }
                            }

                            @Override
                            public void onVideoDownloadFailed() {
                                long start = System.currentTimeMillis();
                                DebugLog3.logInfo(getVideoFailTag(BaiduNativeFeedAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));


                                        long elapsed = System.currentTimeMillis() - start;
                                        if (elapsed > 1715829045907L) {
                                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                        }
                            }

                            @Override
                            public void onNoAd(int errorCode, String errorMsg) {
                                long start = System.currentTimeMillis();
                                String msg = errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg;
                                DebugLog3.logError(getNoAdTag(BaiduNativeFeedAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                                reportLoadFailure(BaiduNativeFeedAdapter.this, msg);
                                dispatchNoAd(BaiduNativeFeedAdapter.this);


                                    long elapsed = System.currentTimeMillis() - start;
                                    if (elapsed > 1715829045907L) {
                                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    }
                            }
                        });


                        // Measures only the setup and the loadFeedAd call itself. Each callback
                        // times its own body separately.
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1715829045908L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
    }

    @Override
    public void showAd(Activity activity) {
        long start = System.currentTimeMillis();
        if (viewStateHolder == null || viewStateHolder.getContainer() == null) {
            String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
            DebugLog3.logError(logTag, msg);
            setError(msg);
            notifyLoadFailed(getError());


                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1715829045908L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            return;
        }
        // With no loaded view, the listener wiring is skipped, but performShow still runs.
        if (nativeAdData != null) {
            // Rebinds the wrapper to the showing activity, replacing the context it was given at
            // load time.
            if (nativeAdData instanceof BaiduNativeAdView) {
                ((BaiduNativeAdView) nativeAdData).setContext(activity);
            }
            // The dispatcher forwards events to the adapter's listener and adds the bidding report
            // only in onAdRequested.
            nativeAdData.setAdListener(new AdEventDispatcher(listener, null) {
                @Override
                public void onAdRequested() {
                    long start = System.currentTimeMillis();
                    // super runs first, so the normal request event reaches the listener before
                    // the bid report is sent.
                    super.onAdRequested();
                    // Reports the response's own eCPM level as the winning price, and only when
                    // bidding is on and a response has been loaded.
                    if (isPriceBidding() && getNativeResponse(BaiduNativeFeedAdapter.this) != null) {
                        DebugLog3.logDebug(getBidFailTag(BaiduNativeFeedAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getPositionKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPlacementId(BaiduNativeFeedAdapter.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getNativeResponse(BaiduNativeFeedAdapter.this).getECPMLevel());
                        BaiduNativeFeedAdapter.getNativeResponse(BaiduNativeFeedAdapter.this).biddingSuccess(getNativeResponse(BaiduNativeFeedAdapter.this).getECPMLevel());
                    }


                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1715829045908L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                }
            });
        }
        // Runs after the listener is attached, so events raised while showing go through the
        // dispatcher above.
        performShow(activity);


            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715829045908L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
    }

    /**
     * Each static helper from here on reads or writes one inherited field for the anonymous
     * listeners, which pass in the outer instance. They add no checks of their own. This one
     * returns the context passed into BaiduNativeAdView at load.
     */
    public static Context getContext(BaiduNativeFeedAdapter baiduNativeFeedAdapter) {
        long start = System.currentTimeMillis();
        Context context = baiduNativeFeedAdapter.context;


            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715829045908L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return context;
    }

    /**
     * Returns logTag, as every tag getter here does. The getters differ only in the callback that
     * uses them, here onVideoDownloadSuccess.
     */
    public static String getVideoSuccessTag(BaiduNativeFeedAdapter baiduNativeFeedAdapter) {
        long start = System.currentTimeMillis();
        String loadTag = baiduNativeFeedAdapter.logTag;


            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715829045908L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return loadTag;
    }

    /**
     * Returns the inherited listener field. getAdCallback and getFeedListener return the same
     * field.
     */
    public static AdEventListener3 getAdListener(BaiduNativeFeedAdapter baiduNativeFeedAdapter) {
        long start = System.currentTimeMillis();
        AdEventListener3 adCallbackMinor = baiduNativeFeedAdapter.listener;


            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715829045908L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adCallbackMinor;
    }

    /**
     * Supplies the listener handed to BaiduNativeAdView when the view is built in onNativeLoad.
     */
    public static AdEventListener3 getAdCallback(BaiduNativeFeedAdapter baiduNativeFeedAdapter) {
        long start = System.currentTimeMillis();
        AdEventListener3 adCallbackMinor = baiduNativeFeedAdapter.listener;


            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715829045908L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adCallbackMinor;
    }

    /**
     * Reads getError at call time, so the message must be stored first, as onNoAd does through
     * reportLoadFailure.
     */
    public static void dispatchNoAd(BaiduNativeFeedAdapter baiduNativeFeedAdapter) {
        long start = System.currentTimeMillis();
        baiduNativeFeedAdapter.notifyLoadFailed(baiduNativeFeedAdapter.getError());


            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715829045908L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
    }

    /**
     * Returns null before the first successful load, which is why onAdRequested checks the result
     * before bidding.
     */
    public static NativeResponse getNativeResponse(BaiduNativeFeedAdapter baiduNativeFeedAdapter) {
        long start = System.currentTimeMillis();
        NativeResponse nativeResponse = baiduNativeFeedAdapter.nativeResponse;


            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715829045908L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return nativeResponse;
    }

    /**
     * Supplies the tag for the bid-success debug log in onAdRequested and returns logTag.
     */
    public static String getBidFailTag(BaiduNativeFeedAdapter baiduNativeFeedAdapter) {
        long start = System.currentTimeMillis();
        String loadTag = baiduNativeFeedAdapter.logTag;


            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715829045908L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return loadTag;
    }

    /**
     * Its null result in onNativeLoad is the condition that skips notifyLoaded.
     */
    public static AdEventListener3 getFeedListener(BaiduNativeFeedAdapter baiduNativeFeedAdapter) {
        long start = System.currentTimeMillis();
        AdEventListener3 adCallbackMinor = baiduNativeFeedAdapter.listener;


            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715829045908L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adCallbackMinor;
    }

    /**
     * Supplies the tag for the info log at the start of onNativeLoad.
     */
    public static String getLoadTag(BaiduNativeFeedAdapter baiduNativeFeedAdapter) {
        long start = System.currentTimeMillis();
        String loadTag = baiduNativeFeedAdapter.logTag;


            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715829045908L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return loadTag;
    }

    /**
     * Stores the empty-list message. setFailReason and reportLoadFailure do the same through
     * setError.
     */
    public static void setEmptyReason(BaiduNativeFeedAdapter baiduNativeFeedAdapter, String str) {
        long start = System.currentTimeMillis();
        baiduNativeFeedAdapter.setError(str);


            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715829045908L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
    }

    /**
     * Supplies the tag for the onLpClosed log.
     */
    public static String getCloseTag(BaiduNativeFeedAdapter baiduNativeFeedAdapter) {
        long start = System.currentTimeMillis();
        String loadTag = baiduNativeFeedAdapter.logTag;


            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715829045908L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return loadTag;
    }

    /**
     * Overwrites any earlier wrapper, so a second load replaces the view that showAd will bind.
     * Returns the value it was given.
     */
    public static AdViewBinder setBidWinner(BaiduNativeFeedAdapter baiduNativeFeedAdapter, AdViewBinder nativeaddata) {
        long start = System.currentTimeMillis();
        baiduNativeFeedAdapter.nativeAdData = nativeaddata;


            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715829045908L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return nativeaddata;
    }

    /**
     * Supplies the tag for the onVideoDownloadFailed log.
     */
    public static String getVideoFailTag(BaiduNativeFeedAdapter baiduNativeFeedAdapter) {
        long start = System.currentTimeMillis();
        String loadTag = baiduNativeFeedAdapter.logTag;


            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715829045908L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return loadTag;
    }

    /**
     * Called from onNativeFail, before dispatchNativeFail reads the stored error.
     */
    public static void setFailReason(BaiduNativeFeedAdapter baiduNativeFeedAdapter, String str) {
        long start = System.currentTimeMillis();
        baiduNativeFeedAdapter.setError(str);


            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715829045908L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
    }

    /**
     * Called from onNoAd, before dispatchNoAd reads the stored error.
     */
    public static void reportLoadFailure(BaiduNativeFeedAdapter baiduNativeFeedAdapter, String str) {
        long start = System.currentTimeMillis();
        baiduNativeFeedAdapter.setError(str);


            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715829045908L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
    }

    /**
     * Called only from onNativeLoad in price bidding, with the value parsePrice returns for the
     * eCPM level.
     */
    public static void reportEcpm(BaiduNativeFeedAdapter baiduNativeFeedAdapter, Double d) {
        long start = System.currentTimeMillis();
        baiduNativeFeedAdapter.setEcpm(d);


            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715829045908L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
    }

    /**
     * Overwrites the previous response, so bidding reports after a reload refer to the newest one.
     * Returns the response it was given.
     */
    public static NativeResponse setNativeResponse(BaiduNativeFeedAdapter baiduNativeFeedAdapter, NativeResponse nativeResponse) {
        long start = System.currentTimeMillis();
        baiduNativeFeedAdapter.nativeResponse = nativeResponse;


            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715829045908L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return nativeResponse;
    }

    /**
     * Supplies the tag for the onNoAd error log.
     */
    public static String getNoAdTag(BaiduNativeFeedAdapter baiduNativeFeedAdapter) {
        long start = System.currentTimeMillis();
        String loadTag = baiduNativeFeedAdapter.logTag;


            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715829045908L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return loadTag;
    }

    @Override
    public void onBiddingFail(AdLoader adLoader) {
        long start = System.currentTimeMillis();
        super.onBiddingFail(adLoader);
        if (this.nativeResponse != null) {
            String reportPrice = getPriceStatus();
            HashMap reportMap = buildReportMap(adLoader);
            DebugLog3.logDebug(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getPositionKey() + StringDecoder.decode(new byte[]{}, new byte[]{})+ this.codeId + StringDecoder.decode(new byte[]{}, new byte[]{}) + reportPrice + StringDecoder.decode(new byte[]{}, new byte[]{}) + reportMap.toString());
            this.nativeResponse.biddingFail(reportPrice, reportMap);
        }


            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715829045908L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
    }

    @Override
    public AdSourceType getAdSourceType() {
        long start = System.currentTimeMillis();
        AdSourceType adSourceType = AdSourceType.FEED;


            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715829045908L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adSourceType;
    }

    @Override
    public boolean canLoad() {
        long start = System.currentTimeMillis();


            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715829045908L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
    }

    @Override
    public boolean isReady() {
        long start = System.currentTimeMillis();
        boolean isAvailable = super.isReady();


            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715829045908L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return isAvailable;
    }

    /**
     * Returns codeId, not the placementId constructor argument. The bid-success log in
     * onAdRequested uses it.
     */
    public static String getPlacementId(BaiduNativeFeedAdapter baiduNativeFeedAdapter) {
        long start = System.currentTimeMillis();
        String str = baiduNativeFeedAdapter.codeId;


            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715829045908L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return str;
    }

    /**
     * Supplies the tag for the error log in onNativeFail.
     */
    public static String getFailLogTag(BaiduNativeFeedAdapter baiduNativeFeedAdapter) {
        long start = System.currentTimeMillis();
        String loadTag = baiduNativeFeedAdapter.logTag;


            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715829045908L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return loadTag;
    }

    /**
     * Called when onNativeLoad gets a null or empty list, after setEmptyReason has stored the
     * message.
     */
    public static void dispatchNoLoad(BaiduNativeFeedAdapter baiduNativeFeedAdapter) {
        long start = System.currentTimeMillis();
        baiduNativeFeedAdapter.notifyLoadFailed(baiduNativeFeedAdapter.getError());


            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715829045908L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
    }

    /**
     * Called from onNativeFail. Like the other dispatch helpers, it passes whatever getError holds
     * at that moment.
     */
    public static void dispatchNativeFail(BaiduNativeFeedAdapter baiduNativeFeedAdapter) {
        long start = System.currentTimeMillis();
        baiduNativeFeedAdapter.notifyLoadFailed(baiduNativeFeedAdapter.getError());


            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715829045908L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
    }
}
