/*
 * Loads one Baidu native feed ad for a slot and exposes it to the rest of the ad framework as a
 * view binder. The constructor builds a BaiduNativeManager from the inherited codeId. doLoad sets
 * the app id and starts loadFeedAd, and the results come back through an anonymous FeedAdListener.
 * On success that listener stores the first NativeResponse, optionally derives an eCPM, stores a
 * binder in nativeAdData and notifies the listener; each failure path stores an error string and
 * then calls notifyLoadFailed with it. showAd and onBiddingFail later read the stored response to
 * report a bidding win or loss back to the SDK, so both depend on a successful load having run
 * first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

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

/**
 * Ad loader for Baidu feed ads. It loads the feed ad through the Baidu SDK,
 * preloads video material for video styles and reports bidding results.
 */
public class BaiduFeedAdLoader2 extends BaseAdLoader2 {

    /**
     * Built once per loader, so every doLoad call on this instance reuses the same manager and the
     * same codeId.
     */
    private BaiduNativeManager nativeManager;
    /**
     * Null until onNativeLoad receives a non-empty list, then holds element 0 of that list.
     * getAdObject, onBiddingFail and the win report in showAd all read it, and onBiddingFail
     * checks it for null first.
     */
    private NativeResponse nativeResponse;

    public BaiduFeedAdLoader2(Context context, BaseAdSlot adSlot, PositionConfigBean.PositionConfigItem configItem,
                              AdEventListener3 listener, ViewStateHolder viewStateHolder, String adUnitId) {
        // Java runs the base constructor first, so codeId, context and listener are already set
        // when the manager is created on the next line.
        super(context, adSlot, configItem, listener, viewStateHolder, adUnitId);
        // The manager is created with the source key held by the base loader.
        this.nativeManager = new BaiduNativeManager(context, codeId);
    }

    /**
     * Reads the underlying SDK ad object from the native response by reflection.
     */
    @Override
    public Object getAdObject() throws Throwable {
        // Any failure in the reflective read, such as a missing field, reaches the caller through
        // the throws clause. It is meant to run after onNativeLoad has stored a response.
        long startTime = System.currentTimeMillis();
        Object adObject = ReflectUtils.reflect(nativeResponse)
                .field(StringDecoder.decode(new byte[]{},
                new byte[]{})).get();
        // The elapsed wall-clock milliseconds are compared with a fixed threshold, and the value
        // is printed to standard output with a decoded suffix only when it is exceeded. Most
        // methods below repeat this pattern with slightly different thresholds.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829045896L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adObject;
    }

    /**
     * doLoad returns no result. The outcome reaches the framework only through the listener
     * callbacks below, either as notifyLoaded or as notifyLoadFailed with the stored error.
     */
    @Override
    public void doLoad() {
        long startTime = System.currentTimeMillis();
        // Build the ad request parameters.
        RequestParameters requestParameters = buildRequestParameters()
                .build();

        // The app id is read from the global app config on every load, so the manager is given the
        // current value before each request.
        nativeManager.setAppSid(AppBootstrap.getAppConfig().getAppId());

        // Load the ad with the configured manager and request parameters.
        nativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
            // Only element 0 of the list is used. Any further responses in the same list are
            // ignored and never stored.
            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                long startTime = System.currentTimeMillis();
                // Triggered when ad loading is complete.
                DebugLog3.logInfo(getBidKey(BaiduFeedAdLoader2.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null list and an empty list are treated the same way. recordError must run
                // before finishLoad, because finishLoad passes loader.getError() to
                // notifyLoadFailed and would otherwise report an older or unset error.
                if (list == null || list.size() == 0) {
                    recordError(BaiduFeedAdLoader2.this,
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    finishLoad(BaiduFeedAdLoader2.this);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1715829045895L) {
                        System.out.println(elapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }

                // Process the loaded ad object.
                setNativeResponse(BaiduFeedAdLoader2.this, list.get(0));
                // The eCPM is only written in price-bidding mode, so outside that mode the loader
                // keeps whatever eCPM the base class already holds. parsePrice turns the SDK's
                // eCPM level into a double, which is boxed when passed to the static setEcpm.
                if (isPriceBidding()) {
                    double price = parsePrice(getNativeResponse(BaiduFeedAdLoader2.this).getECPMLevel());
                    setEcpm(BaiduFeedAdLoader2.this, price);
                }

                // Style type 37 is handled as a video ad.
                if (getNativeResponse(BaiduFeedAdLoader2.this).getStyleType() == 37) {
                    // The two branches store different binder types in the same nativeAdData
                    // field, and showAd later uses instanceof to tell them apart. Only the
                    // style-37 binder receives a Context and needs a new one at show time.
                    DebugLog3.logInfo(getCodeId(BaiduFeedAdLoader2.this),
                            StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    // Wrap the native response in our custom view binder.
                    setActiveAd(BaiduFeedAdLoader2.this,
                            new BaiduNativeAdView(getContext(BaiduFeedAdLoader2.this),
                            getNativeResponse(BaiduFeedAdLoader2.this), getAdCallback(BaiduFeedAdLoader2.this)));
                    // The XAdNativeResponse cast is for accessing video-specific methods.
                    ((XAdNativeResponse) getNativeResponse(BaiduFeedAdLoader2.this)).preloadVideoMaterial();
                } else {
                    // This branch covers every style type other than 37, and no video material is
                    // preloaded here.
                    DebugLog3.logInfo(getRequestTag(BaiduFeedAdLoader2.this),
                            StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    // setCurrentAd and setActiveAd both assign nativeAdData, so exactly one binder
                    // is stored per successful load. A second load replaces the previous binder.
                    setCurrentAd(BaiduFeedAdLoader2.this,
                            new BaiduNativeAdWrapper(getNativeResponse(BaiduFeedAdLoader2.this),
                            getAdListenerCallback(BaiduFeedAdLoader2.this)));
                }

                // Notify the listener that the ad is ready to be shown.
                if (getCallbackHandler(BaiduFeedAdLoader2.this) != null) {
                    // With a null listener, the response and binder stay stored but no load
                    // notification is sent.
                    notifyLoaded();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715829045895L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onNativeFail(int errorCode, String errorMessage) {
                // The error text is errorCode, then a decoded separator, then errorMessage. For
                // example, code 5 with message m gives "5", the separator and "m" joined in that
                // order.
                long startTime = System.currentTimeMillis();
                // Triggered when ad loading fails.
                String error = errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMessage;
                // The slot id used as the log tag is the same codeId that every tag accessor below
                // returns.
                DebugLog3.logError(getSlotId(BaiduFeedAdLoader2.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + error);
                // reportError only stores the error. releaseAd then reads it back through getError
                // and reports the load failure, so the two calls must stay in this order.
                reportError(BaiduFeedAdLoader2.this, error);
                releaseAd(BaiduFeedAdLoader2.this);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715829045895L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                // Only logs. Loader state and the load result already reported by onNativeLoad are
                // left unchanged when preloading the video fails.
                long startTime = System.currentTimeMillis();
                // Video download has failed.
                DebugLog3.logInfo(getAdTag(BaiduFeedAdLoader2.this),
                        StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715829045895L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                // Only logs. notifyLoaded has already fired in onNativeLoad, so readiness is not
                // tied to the download finishing.
                long startTime = System.currentTimeMillis();
                // Video download is complete.
                DebugLog3.logInfo(getFeedId(BaiduFeedAdLoader2.this),
                        StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715829045895L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAd(int errorCode, String errorMessage) {
                // The no-fill case builds its error text the same way as onNativeFail, as code,
                // separator and message.
                long startTime = System.currentTimeMillis();
                // Triggered when the ad server responds with no ad to display.
                String error = errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMessage;
                DebugLog3.logError(getAdSlotId(BaiduFeedAdLoader2.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + error);
                // reportFailure stores the error before finishWithError reads it through getError
                // for notifyLoadFailed. Swapping the two calls would report a stale error.
                reportFailure(BaiduFeedAdLoader2.this, error);
                finishWithError(BaiduFeedAdLoader2.this);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715829045895L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onLpClosed() {
                // Only logs. Closing the landing page does not change the stored response or
                // binder.
                long startTime = System.currentTimeMillis();
                // The landing page was closed.
                DebugLog3.logInfo(getLandingPageTag(BaiduFeedAdLoader2.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715829045895L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // This timing covers only the request setup, because the callbacks above run later and
        // time themselves separately.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829045896L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports a lost bid to the Baidu SDK.
     */
    @Override
    public void onBiddingFail(AdLoader loser) {
        // super.onBiddingFail runs first, whether or not a response exists. The SDK is told about
        // the loss only when a response was stored by a successful load.
        long startTime = System.currentTimeMillis();
        super.onBiddingFail(loser);
        if (nativeResponse != null) {
            // The price string comes from getPriceStatus and the report parameters from
            // buildReportMap(loser). Both are built only on this branch, after the null check has
            // passed.
            String price = getPriceStatus();
            HashMap params = buildReportMap(loser);

            DebugLog3.logDebug(codeId,
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}) + getAdSource().getPositionKey()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + price + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + params.toString());
            // The same price string and map that were just logged are passed to the SDK, so the
            // log line matches what is reported.
            nativeResponse.biddingFail(price, params);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829045896L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        // Every instance reports FEED, whichever style type was loaded.
        long startTime = System.currentTimeMillis();
        AdSourceType type = AdSourceType.FEED;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829045896L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    @Override
    public void showAd(Activity activity) {
        // When no binder is stored, the listener is not wrapped and no bidding win can be
        // reported, but performShow still runs.
        long startTime = System.currentTimeMillis();
        if (nativeAdData != null) {
            // If the current ad is a custom view, provide it with the activity context.
            if (nativeAdData instanceof BaiduNativeAdView) {
                ((BaiduNativeAdView) nativeAdData).setContext(activity);
            }
            // Wrap the callback in a dispatcher that also reports the bidding win.
            nativeAdData.setAdListener(new AdEventDispatcher(listener, null) {
                // super.onAdRequested runs first so the wrapped listener still receives the event.
                // The win is reported to the SDK only in price-bidding mode with a stored
                // response.
                @Override
                public void onAdRequested() {
                    long startTime = System.currentTimeMillis();
                    super.onAdRequested();
                    if (BaiduFeedAdLoader2.this.isPriceBidding()
                            && BaiduFeedAdLoader2.getNativeResponse(BaiduFeedAdLoader2.this) != null) {
                        DebugLog3.logDebug(BaiduFeedAdLoader2.getAdId(BaiduFeedAdLoader2.this),
                                StringDecoder.decode(new byte[]{},
                                new byte[]{}) + BaiduFeedAdLoader2.this.getAdSource().getPositionKey()
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + BaiduFeedAdLoader2.getSourceKey(BaiduFeedAdLoader2.this)
                                + StringDecoder.decode(new byte[]{},
                                new byte[]{})
                                + BaiduFeedAdLoader2.getNativeResponse(BaiduFeedAdLoader2.this).getECPMLevel());
                        // The winning price sent to the SDK is the same eCPM level that was parsed
                        // into the loader's eCPM at load time.
                        BaiduFeedAdLoader2.getNativeResponse(BaiduFeedAdLoader2.this).biddingSuccess(
                                BaiduFeedAdLoader2.getNativeResponse(BaiduFeedAdLoader2.this).getECPMLevel());
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1715829045895L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                }
            });
        }
        // This runs on both paths, so the base class decides what to do when nativeAdData is null.
        performShow(activity);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829045896L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isReady() {
        long startTime = System.currentTimeMillis();
        // Readiness is fully delegated to the base class, and this override adds only the timing
        // check.
        boolean available = super.isReady();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829045896L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return available;
    }

    /**
     * The static accessors and setters below give the anonymous listener classes access to the
     * loader's fields and base methods. Each takes the loader explicitly and either returns a
     * field or writes one.
     */
    public static NativeResponse getNativeResponse(BaiduFeedAdLoader2 loader) {
        long startTime = System.currentTimeMillis();
        NativeResponse response = loader.nativeResponse;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829045896L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return response;
    }

    /**
     * Returns the same listener field as getLoadedCallbackHandler, getCallbackHandler and
     * getAdListenerCallback.
     */
    public static AdEventListener3 getAdCallback(BaiduFeedAdLoader2 loader) {
        long startTime = System.currentTimeMillis();
        AdEventListener3 callback = loader.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829045896L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * getAdId, getSlotId, getLandingPageTag, getCodeId, getAdSlotId, getRequestTag, getSourceKey,
     * getFeedId, getAdTag and getBidKey all return loader.codeId. Their different names do not
     * change the value.
     */
    public static String getAdId(BaiduFeedAdLoader2 loader) {
        long startTime = System.currentTimeMillis();
        String codeId = loader.codeId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829045897L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return codeId;
    }

    /**
     * Returns the context captured by the base constructor. This is the context the style-37
     * binder receives before showAd replaces it with the activity.
     */
    public static Context getContext(BaiduFeedAdLoader2 loader) {
        long startTime = System.currentTimeMillis();
        Context context = loader.context;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829045896L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return context;
    }

    public static String getSlotId(BaiduFeedAdLoader2 loader) {
        long startTime = System.currentTimeMillis();
        String codeId = loader.codeId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829045897L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return codeId;
    }

    /**
     * Not called anywhere in this class. It returns the same listener as the other callback
     * accessors.
     */
    public static AdEventListener3 getLoadedCallbackHandler(BaiduFeedAdLoader2 loader) {
        long startTime = System.currentTimeMillis();
        AdEventListener3 callback = loader.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829045897L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    public static String getLandingPageTag(BaiduFeedAdLoader2 loader) {
        long startTime = System.currentTimeMillis();
        String codeId = loader.codeId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829045897L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return codeId;
    }

    public static String getCodeId(BaiduFeedAdLoader2 loader) {
        long startTime = System.currentTimeMillis();
        String codeId = loader.codeId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829045896L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return codeId;
    }

    public static AdEventListener3 getCallbackHandler(BaiduFeedAdLoader2 loader) {
        long startTime = System.currentTimeMillis();
        AdEventListener3 callback = loader.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829045897L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Assigns the shared nativeAdData field and returns the same binder, just as setActiveAd does.
     */
    public static AdViewBinder setCurrentAd(BaiduFeedAdLoader2 loader, AdViewBinder ad) {
        long startTime = System.currentTimeMillis();
        loader.nativeAdData = ad;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829045897L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ad;
    }

    /**
     * Reports a load failure using whatever error is currently stored, so a setter such as
     * recordError must run before it.
     */
    public static void finishLoad(BaiduFeedAdLoader2 loader) {
        long startTime = System.currentTimeMillis();
        loader.notifyLoadFailed(loader.getError());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829045896L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getAdSlotId(BaiduFeedAdLoader2 loader) {
        long startTime = System.currentTimeMillis();
        String codeId = loader.codeId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829045897L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return codeId;
    }

    /**
     * Only stores the error and sends no notification. The failure is reported when releaseAd runs
     * afterwards.
     */
    public static void reportError(BaiduFeedAdLoader2 loader, String error) {
        long startTime = System.currentTimeMillis();
        loader.setError(error);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829045897L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getRequestTag(BaiduFeedAdLoader2 loader) {
        long startTime = System.currentTimeMillis();
        String codeId = loader.codeId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829045897L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return codeId;
    }

    /**
     * Stores the error for finishWithError to read. It behaves the same as reportError and
     * recordError.
     */
    public static void reportFailure(BaiduFeedAdLoader2 loader, String error) {
        long startTime = System.currentTimeMillis();
        loader.setError(error);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829045897L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getSourceKey(BaiduFeedAdLoader2 loader) {
        long startTime = System.currentTimeMillis();
        String codeId = loader.codeId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829045897L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return codeId;
    }

    /**
     * Does the same as finishLoad and finishWithError, passing the stored error to
     * notifyLoadFailed.
     */
    public static void releaseAd(BaiduFeedAdLoader2 loader) {
        long startTime = System.currentTimeMillis();
        loader.notifyLoadFailed(loader.getError());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829045897L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getFeedId(BaiduFeedAdLoader2 loader) {
        long startTime = System.currentTimeMillis();
        String codeId = loader.codeId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829045897L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return codeId;
    }

    public static String getAdTag(BaiduFeedAdLoader2 loader) {
        long startTime = System.currentTimeMillis();
        String codeId = loader.codeId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829045897L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return codeId;
    }

    public static String getBidKey(BaiduFeedAdLoader2 loader) {
        long startTime = System.currentTimeMillis();
        String codeId = loader.codeId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829045896L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return codeId;
    }

    public static AdEventListener3 getAdListenerCallback(BaiduFeedAdLoader2 loader) {
        long startTime = System.currentTimeMillis();
        AdEventListener3 callback = loader.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829045897L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Same assignment as setCurrentAd. The two names are used by the two style branches in
     * onNativeLoad.
     */
    public static AdViewBinder setActiveAd(BaiduFeedAdLoader2 loader, AdViewBinder ad) {
        long startTime = System.currentTimeMillis();
        loader.nativeAdData = ad;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829045896L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ad;
    }

    /**
     * Used on the empty-list path, where it stores the error just before finishLoad reads it.
     */
    public static void recordError(BaiduFeedAdLoader2 loader, String error) {
        long startTime = System.currentTimeMillis();
        loader.setError(error);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829045896L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reached from onNoAd after reportFailure has stored the error text.
     */
    public static void finishWithError(BaiduFeedAdLoader2 loader) {
        long startTime = System.currentTimeMillis();
        loader.notifyLoadFailed(loader.getError());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829045897L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The one-argument call inside does not recurse into this method. With a different number of
     * arguments it resolves to the loader's own setEcpm.
     */
    public static void setEcpm(BaiduFeedAdLoader2 loader, Double newEcpm) {
        long startTime = System.currentTimeMillis();
        loader.setEcpm(newEcpm);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829045896L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the response it stored, which lets the assignment be used as an expression. Passing
     * null clears the field, which turns the null check in onBiddingFail into a skip.
     */
    public static NativeResponse setNativeResponse(BaiduFeedAdLoader2 loader, NativeResponse newResponse) {
        long startTime = System.currentTimeMillis();
        loader.nativeResponse = newResponse;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715829045896L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return newResponse;
    }
}
